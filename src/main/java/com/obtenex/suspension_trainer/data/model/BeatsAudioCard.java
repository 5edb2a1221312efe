/*
 * Carries the read-only data for one audio card: a String card id, int ids for an audio workout,
 * an audio collection and a category, two background image URLs, a name, a duration in minutes and
 * a skill level.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class BeatsAudioCard implements Serializable {
    /**
     * There are no setters or constructor, so these private fields are filled only by
     * deserialization or other reflection.
     */
    private String cardId;

    private int audioWorkoutId;
    private int audioCollectionId;
    private String backgroundImageUrl;
    private String audioWorkoutBackgroundImageUrl;
    private int categoryId;
    private String name;
    private int durationMinutes;
    private SkillLevel skillLevel;

    public String getCardId() {
        return cardId;
    }

    public int getAudioWorkoutId() {
        return audioWorkoutId;
    }

    public int getAudioCollectionId() {
        return audioCollectionId;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getAudioWorkoutBackgroundImageUrl() {
        return audioWorkoutBackgroundImageUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public SkillLevel getSkillLevel() {
        return skillLevel;
    }
}
