/*
 * Holds a week's skill level and its scheduled workouts; each entry is a WorkoutInWeek, and the
 * list starts empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Week implements Serializable {
    private SkillLevel skillLevel;
    private List<WorkoutInWeek> workouts = new ArrayList<>();

    public SkillLevel getSkillLevel() {
        return skillLevel;
    }

    public List<WorkoutInWeek> getWorkouts() {
        return workouts;
    }
}
