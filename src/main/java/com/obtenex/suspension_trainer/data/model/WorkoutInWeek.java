package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A workout as scheduled in a week: its exercise groups, plus the {@link Workout} of the same id once resolved.
 */
public class WorkoutInWeek implements Serializable {
    private int id;
    private List<ExerciseGroup> exerciseGroups = new ArrayList<>();
    private Workout workout;

    public int getId() {
        return id;
    }

    public List<ExerciseGroup> getExerciseGroups() {
        return exerciseGroups;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }
}
