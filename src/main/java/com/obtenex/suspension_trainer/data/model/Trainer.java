package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a trainer's id, name, description, image URL and sample audio clips, all read only; the
 * sample list starts empty.
 */
public class Trainer implements Serializable {
    private int id;
    private String name;
    private String description;
    private String imageUrl;
    private List<SampleAudio> sampleAudios = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<SampleAudio> getSampleAudios() {
        return sampleAudios;
    }

    /**
     * One sample clip, given by its URL alone.
     */
    public static class SampleAudio implements Serializable {
        private String clipUrl;

        public String getClipUrl() {
            return clipUrl;
        }
    }
}
