/*
 * Describes one audio workout together with its ordered steps: identity, name, trainer id and
 * name, skill level, a single genre string plus genre and category id arrays, the audio URL, a
 * list position, and a duration held as separate minute and second fields. All accessors store and
 * return references directly, with no validation or copying.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.List;

public class AudioWorkout implements Serializable {
    private int id;
    private String genre;
    private int durationSeconds;
    private int trainerId;
    private SkillLevel skillLevel;
    private String name;
    private int position;
    private int[] categoryIds;
    private int[] genreIds;
    private String audioUrl;
    /**
     * Duration is split across durationSeconds and durationMinutes; nothing in this class combines
     * them, so both must be set.
     */
    private int durationMinutes;
    private String trainerName;

    /**
     * Starts as null because it has no initializer, unlike the list in AudioWorkouts.
     */
    private List<AudioStep> audioWorkoutSteps;

    public int getId() {
        return id;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getPosition() {
        return position;
    }

    public int getTrainerId() {
        return trainerId;
    }

    public int[] getCategoryIds() {
        return categoryIds;
    }

    public int[] getGenreIds() {
        return genreIds;
    }

    public String getAudioUrl() {
        return audioUrl;
    }


    public int getDurationMinutes() {
        return durationMinutes;
    }

    public String getName() {
        return name;
    }

    public SkillLevel getSkillLevel() {
        return skillLevel;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerId(int trainerId) {
        this.trainerId = trainerId;
    }

    public void setSkillLevel(SkillLevel skillLevel) {
        this.skillLevel = skillLevel;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getCategoryIds; setGenreIds behaves the same way.
     */
    public void setCategoryIds(int[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setGenreIds(int[] genreIds) {
        this.genreIds = genreIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public List<AudioStep> getAudioWorkoutSteps() {
        return audioWorkoutSteps;
    }

    public void setAudioWorkoutSteps(List<AudioStep> audioWorkoutSteps) {
        this.audioWorkoutSteps = audioWorkoutSteps;
    }
}
