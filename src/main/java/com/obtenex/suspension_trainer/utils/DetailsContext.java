package com.obtenex.suspension_trainer.utils;

/**
 * The screen in which exercise details are shown
 */
public enum DetailsContext {
    /**
     * valueOf() relies on these names and ordinal() on their order.
     */
    WORKOUT,
    EXERCISE,
    LANDSCAPE
}
