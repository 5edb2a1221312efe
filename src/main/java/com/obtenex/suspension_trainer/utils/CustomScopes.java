/*
 * Declares Dagger scope annotations, one per screen or flow. A component and its bindings marked
 * with the same scope share a single instance for as long as that component lives.
 */
package com.obtenex.suspension_trainer.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scopes of the app's screens
 */
public class CustomScopes {

    /**
     * Dagger resolves scopes at compile time; runtime retention also keeps each annotation visible
     * to reflection.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BeatsScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BottleScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ExerciseScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MainScreenScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface OnboardingScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PaywallScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface VoiceSelectionScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface WorkoutScreenScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SettingsScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LoginScope {}
}
