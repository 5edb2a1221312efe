/*
 * Mirrors a JSON payload that wraps one audio workout, with its own nested skill level enum, step
 * type and workout type. The nested AudioWorkout differs from the top-level AudioWorkout in this
 * package: it keeps category ids as a List<Integer>, adds a background image URL, has no setters,
 * and holds AudioWorkoutStep objects whose exercise id is an int rather than a String.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BeatsWorkout {

    private AudioWorkout audioWorkout;

    /**
     * Gson maps the JSON strings BEG, INT and ADV to the constants of the same name; the
     * skillLevel field in this file resolves to this nested enum.
     */
    public enum SkillLevel {
        @SerializedName("BEG")
        BEG, @SerializedName("INT")
        INT, @SerializedName("ADV")
        ADV
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing BeatsWorkout and cannot
     * be created without one; the same holds for AudioWorkout below.
     */
    public class AudioWorkoutStep {
        private int exerciseId;
        private String stepText;
        private String stepImageUrl;
        private int timeStartMinutes;
        private int timeStartSeconds;
        private int timeEndMinutes;
        private int timeEndSeconds;
        private int position;
        private String stepType;

        public String getStepType() {
            return stepType;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public String getStepText() {
            return stepText;
        }

        public String getStepImageUrl() {
            return stepImageUrl;
        }

        public int getTimeStartMinutes() {
            return timeStartMinutes;
        }

        public int getTimeStartSeconds() {
            return timeStartSeconds;
        }

        public int getTimeEndSeconds() {
            return timeEndSeconds;
        }

        public int getTimeEndMinutes() {
            return timeEndMinutes;
        }

        public int getPosition() {
            return position;
        }
    }

    public class AudioWorkout {
        /**
         * Gson reads the id from the key id or, failing that, audio_workout_id, so both payload
         * shapes fill this field.
         */
        @SerializedName(value = "id", alternate = "audio_workout_id")
        private int id;
        private String name;
        private SkillLevel skillLevel;
        /**
         * Initialized to empty lists, so a freshly constructed instance returns an empty list
         * rather than null.
         */
        private List<Integer> categoryIds = new ArrayList<>();
        private String backgroundImageUrl;
        private int trainerId;
        private int durationMinutes;
        private int durationSeconds;
        private String audioUrl;
        private String genre;
        private int position;
        private List<AudioWorkoutStep> audioWorkoutSteps = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public SkillLevel getSkillLevel() {
            return skillLevel;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public int getTrainerId() {
            return trainerId;
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getGenre() {
            return genre;
        }

        public int getPosition() {
            return position;
        }

        public List<Integer> getCategoryIds() {
            return categoryIds;
        }

        public List<AudioWorkoutStep> getAudioWorkoutSteps() {
            return audioWorkoutSteps;
        }
    }
}
