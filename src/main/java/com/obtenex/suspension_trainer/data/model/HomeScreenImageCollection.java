/*
 * Holds the home screen image strings of a training program; the list starts empty, never null on
 * a new instance.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeScreenImageCollection implements Serializable {
    private List<String> images = new ArrayList<>();

    public List<String> getImages() {
        return images;
    }
}
