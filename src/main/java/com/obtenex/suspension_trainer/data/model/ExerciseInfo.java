/*
 * Pairs an exercise URL with its text; both are read only, since the class has no setters.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class ExerciseInfo implements Serializable {
    private String url;
    private String text;

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
