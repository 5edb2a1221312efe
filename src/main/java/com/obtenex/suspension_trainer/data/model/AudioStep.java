/*
 * Holds one timed step of an audio workout: its ordering position, an exercise id kept as a
 * String, an image URL, display text, a step type string, and a start and an end time, each split
 * into separate minute and second fields. Every field is read and written through plain accessors
 * with no checks, so nothing here keeps the start before the end or the seconds below 60.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class AudioStep implements Serializable {
    private int position;
    private String excerciseId;
    private String stepImageUrl;
    private String stepText;
    /**
     * A time is the pair of minute and second fields; the class never combines or normalizes them,
     * so callers must read both.
     */
    private int timeEndMinutes;
    private int timeEndSeconds;
    private int timeStartMinutes;
    private int timeStartSeconds;
    private String stepType;

    public String getStepType() {
        return stepType;
    }

    public int getPosition() {
        return position;
    }

    public int getTimeEndMinutes() {
        return timeEndMinutes;
    }

    public int getTimeEndSeconds() {
        return timeEndSeconds;
    }

    public int getTimeStartMinutes() {
        return timeStartMinutes;
    }

    public int getTimeStartSeconds() {
        return timeStartSeconds;
    }

    public String getExcerciseId() {
        return excerciseId;
    }

    public String getStepImageUrl() {
        return stepImageUrl;
    }

    public String getStepText() {
        return stepText;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExcerciseId(String exerciseId) {
        this.excerciseId = exerciseId;
    }

    public void setStepImageUrl(String stepImageUrl) {
        this.stepImageUrl = stepImageUrl;
    }

    public void setStepText(String stepText) {
        this.stepText = stepText;
    }

    public void setTimeEndMinutes(int timeEndMinutes) {
        this.timeEndMinutes = timeEndMinutes;
    }

    public void setTimeEndSeconds(int timeEndSeconds) {
        this.timeEndSeconds = timeEndSeconds;
    }

    public void setTimeStartMinutes(int timeStartMinutes) {
        this.timeStartMinutes = timeStartMinutes;
    }

    public void setTimeStartSeconds(int timeStartSeconds) {
        this.timeStartSeconds = timeStartSeconds;
    }

    public void setStepType(String stepType) {
        this.stepType = stepType;
    }
}
