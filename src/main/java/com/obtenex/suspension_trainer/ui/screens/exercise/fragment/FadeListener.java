/*
 * One-method callback, toggleIsFading, taking no arguments and returning nothing.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

public interface FadeListener {
    void toggleIsFading();
}
