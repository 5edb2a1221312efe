/*
 * Wraps the exercise list from the exercises resources; the list starts empty, so a new instance
 * returns an empty list rather than null.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExercisesCollection implements Serializable {
    private List<Exercise> exercises = new ArrayList<>();

    public List<Exercise> getExercises() {
        return exercises;
    }
}
