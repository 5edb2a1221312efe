/*
 * Describes one exercise: id, name, video links at several qualities, an HLS URL, an image, a
 * directive, setup time, a complex flag and its steps, which Gson reads from the exercise_steps
 * key.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Exercise implements Serializable {

    private int id;

    private String name;
    private String youtubeLow;
    private String youtubeHigh;
    private String imageUrl;
    private String directive;
    private String videoLowUrl;
    private String videoMediumUrl;
    private String videoHighUrl;
    private boolean isComplex;
    private int setupTimeSeconds;
    private String hlsUrl;

    @SerializedName("exercise_steps")
    private List<ExerciseInfo> exerciseInfos = new ArrayList<>();
    private int position;

    /**
     * Sets only the six given fields; the medium and high video URLs, HLS URL, directive, setup
     * time and complex flag keep their defaults of null, 0 or false. Passing null for
     * exerciseInfos replaces the default empty list with null.
     */
    public Exercise(int id, String name, String youtubeLow, String videoLowUrl, String imageUrl, List<ExerciseInfo> exerciseInfos) {
        this.id = id;
        this.name = name;
        this.youtubeLow = youtubeLow;
        this.imageUrl = imageUrl;
        this.videoLowUrl = videoLowUrl;
        this.exerciseInfos = exerciseInfos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the youtubeLow field; youtubeHigh has no getter.
     */
    public String getYouTubeId() {
        return youtubeLow;
    }

    /**
     * Returns the low-quality URL; the medium and high ones have their own getters.
     */
    public String getVideoUrl() {
        return videoLowUrl;
    }

    public String getVideoMediumUrl() {
        return videoMediumUrl;
    }

    public String getVideoHighUrl() {
        return videoHighUrl;
    }

    /**
     * An imageUrl that is null or empty falls through to the first step's URL, so with two steps
     * it returns the URL of step 0; when the step list is null or empty the result is null.
     */
    public String getImageUrl() {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return imageUrl;
        }

        // Fall back to the first step's image
        return exerciseInfos != null && !exerciseInfos.isEmpty() ? exerciseInfos.get(0).getUrl() : null;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ExerciseInfo> getExerciseInfos() {
        return exerciseInfos;
    }

    public void setExerciseInfos(List<ExerciseInfo> exerciseInfos) {
        this.exerciseInfos = exerciseInfos;
    }

    public boolean isComplex() {
        return isComplex;
    }

    public int getSetupTimeSeconds() {
        return setupTimeSeconds;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }
}
