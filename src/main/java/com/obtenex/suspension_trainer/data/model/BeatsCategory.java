/*
 * Describes one audio category with a String id, a name, a title and three image URLs, each
 * readable and writable through plain accessors.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeatsCategory implements Serializable {

    private String id;
    private String name;
    private String title;

    @SerializedName("audio_card_background_image_url")
    private String audioCardBackgroundImageUrl;

    @SerializedName("audio_workout_background_image_url")
    private String audioWorkoutBackgroundImageUrl;

    @SerializedName("audio_workout_category_list_image_url")
    private String audioWorkoutCategoryListImageUrl;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAudioCardBackgroundImageUrl() {
        return audioCardBackgroundImageUrl;
    }

    public String getAudioWorkoutBackgroundImageUrl() {
        return audioWorkoutBackgroundImageUrl;
    }

    public String getAudioWorkoutCategoryListImageUrl() {
        return audioWorkoutCategoryListImageUrl;
    }

    /**
     * The id is a String, whereas BeatsAudioCard stores categoryId as an int, so comparing the two
     * needs a conversion.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAudioCardBackgroundImageUrl(String audioCardBackgroundImageUrl) {
        this.audioCardBackgroundImageUrl = audioCardBackgroundImageUrl;
    }

    public void setAudioWorkoutBackgroundImageUrl(String audioWorkoutBackgroundImageUrl) {
        this.audioWorkoutBackgroundImageUrl = audioWorkoutBackgroundImageUrl;
    }

    public void setAudioWorkoutCategoryListImageUrl(String audioWorkoutCategoryListImageUrl) {
        this.audioWorkoutCategoryListImageUrl = audioWorkoutCategoryListImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
