/*
 * Marks whether a transition screen is the first, a middle or the last one.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

public enum TransitionScreenType {
    FIRST,
    NEXT,
    LAST
}
