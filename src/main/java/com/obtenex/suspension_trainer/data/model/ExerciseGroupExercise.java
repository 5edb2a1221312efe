/*
 * Describes one exercise's slot in a group: its position, how it advances to the next entry (a
 * timer or a tap), a timer split into minutes and seconds, reps, sets, rest values, a repeat flag,
 * directive texts, an audio override URL, and both the exercise id and an optional full Exercise
 * object. Plain accessors read and write each field without checks.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExerciseGroupExercise implements Serializable {
    private int id;

    /**
     * Gson reads this from the JSON strings timer or tap through the TransitionType annotations.
     */
    private TransitionType transitionType;
    private int position;
    /**
     * The timer is stored as two separate int fields that this class never combines or checks.
     */
    private int timerSeconds;
    private int timerMinutes;
    private String directiveText;
    private int exerciseId;
    private int numReps;
    private int numSets;
    /**
     * restAfter and restBetweenSets are plain ints with no unit stated here; the class passes them
     * through unchanged.
     */
    private int restAfter;
    private int restBetweenSets;
    private boolean repeats;

    /**
     * Nothing links this object to exerciseId: setExercise does not update exerciseId and
     * setExerciseId does not clear the exercise, so callers must keep the two consistent.
     */
    private Exercise exercise;
    private String directiveOverride;
    private String audioOverrideUrl;

    /**
     * Sets six fields; id, reps, sets, both rests, the repeat flag, the overrides and the Exercise
     * keep their defaults of 0, false or null, so callers fill them through setters.
     */
    public ExerciseGroupExercise(TransitionType transitionType, int position, int timerSeconds, int timerMinutes, int exerciseId, String directiveText) {
        this.transitionType = transitionType;
        this.position = position;
        this.timerSeconds = timerSeconds;
        this.timerMinutes = timerMinutes;
        this.exerciseId = exerciseId;
        this.directiveText = directiveText;
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(TransitionType transitionType) {
        this.transitionType = transitionType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTimerSeconds() {
        return timerSeconds;
    }

    public void setTimerSeconds(int timerSeconds) {
        this.timerSeconds = timerSeconds;
    }

    public int getTimerMinutes() {
        return timerMinutes;
    }

    public void setTimerMinutes(int timerMinutes) {
        this.timerMinutes = timerMinutes;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getNumReps() {
        return numReps;
    }

    public void setNumReps(int numReps) {
        this.numReps = numReps;
    }


    public int getNumSets() {
        return numSets;
    }

    public void setNumSets(int numSets) {
        this.numSets = numSets;
    }

    public int getRestAfter() {
        return restAfter;
    }

    public void setRestAfter(int restAfter) {
        this.restAfter = restAfter;
    }

    public int getRestBetweenSets() {
        return restBetweenSets;
    }

    public void setRestBetweenSets(int restBetweenSets) {
        this.restBetweenSets = restBetweenSets;
    }

    public boolean isRepeats() {
        return repeats;
    }

    public void setRepeats(boolean repeats) {
        this.repeats = repeats;
    }

    public String getDirectiveText() {
        return directiveText;
    }

    public void setDirectiveText(String directiveText) {
        this.directiveText = directiveText;
    }


    public String getAudioOverrideUrl() {
        return audioOverrideUrl;
    }

    public void setAudioOverrideUrl(String audioOverrideUrl) {
        this.audioOverrideUrl = audioOverrideUrl;
    }

    public String getDirectiveOverride() {
        return directiveOverride;
    }

    public void setDirectiveOverride(String directiveOverride) {
        this.directiveOverride = directiveOverride;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public enum TransitionType {
        @SerializedName("timer")
        TIMER,
        @SerializedName("tap")
        TAP
    }
}
