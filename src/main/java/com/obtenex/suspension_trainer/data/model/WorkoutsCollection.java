/*
 * Wraps the workout list from the workouts resource; the list starts empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkoutsCollection implements Serializable {
    private List<Workout> workouts = new ArrayList<>();

    public List<Workout> getWorkouts() {
        return workouts;
    }
}
