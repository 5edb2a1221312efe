/*
 * Holds the audio set of one trainer: one clip per exercise id, clips per phrase type, and one
 * clip per number. Every list starts empty, and the id is the only field with a setter. Gson reads
 * each phrase type from its SerializedName; a JSON name that matches none of them deserializes to
 * null.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainerAudio implements Serializable {
    private int id;
    private List<ExerciseAudio> exerciseAudio = new ArrayList<>();
    private List<AppAudio> appAudio = new ArrayList<>();
    private List<NumberAudio> numbers = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ExerciseAudio> getExerciseAudio() {
        return exerciseAudio;
    }

    public List<AppAudio> getAppAudio() {
        return appAudio;
    }

    public List<NumberAudio> getNumbers() {
        return numbers;
    }

    /**
     * Links one clip URL to an exercise through that exercise's id.
     */
    public static class ExerciseAudio implements Serializable {
        private int exerciseId;
        private String clipUrl;

        public int getExerciseId() {
            return exerciseId;
        }

        public String getClipUrl() {
            return clipUrl;
        }
    }

    /**
     * One phrase type can carry several clip URLs, kept in order in a list that starts empty.
     */
    public static class AppAudio implements Serializable {
        private PhraseType type;
        private List<String> clipUrls = new ArrayList<>();

        public PhraseType getType() {
            return type;
        }

        public List<String> getClipUrls() {
            return clipUrls;
        }
    }

    /**
     * Links one spoken number to its clip URL.
     */
    public static class NumberAudio implements Serializable {
        private int number;
        private String clipUrl;

        public int getNumber() {
            return number;
        }

        public String getClipUrl() {
            return clipUrl;
        }
    }

    /**
     * Each JSON name is the constant name in lower case, so do_for maps to DO_FOR and
     * switch_after_tap maps to SWITCH_AFTER_TAP.
     */
    public enum PhraseType {
        @SerializedName("begin")
        BEGIN, @SerializedName("do_for")
        DO_FOR, @SerializedName("first_up")
        FIRST_UP, @SerializedName("last_up")
        LAST_UP, @SerializedName("minute")
        MINUTE, @SerializedName("minutes")
        MINUTES, @SerializedName("next_up")
        NEXT_UP, @SerializedName("rep")
        REP, @SerializedName("reps")
        REPS, @SerializedName("rest")
        REST, @SerializedName("seconds")
        SECONDS, @SerializedName("switch")
        SWITCH, @SerializedName("switch_after_tap")
        SWITCH_AFTER_TAP, @SerializedName("switch_after_time")
        SWITCH_AFTER_TIME
    }
}
