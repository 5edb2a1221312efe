/*
 * Groups an ordered list of ExerciseGroupExercise entries under an id, a name and a group type
 * that Gson reads from the JSON strings warmup, cooldown and primary.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExerciseGroup implements Serializable {

    private int id;
    private String name;

    private GroupType groupType;

    private List<ExerciseGroupExercise> exerciseGroupExercises = new ArrayList<>();

    /**
     * Stores the given list itself; id, name and groupType keep their defaults of 0 and null.
     */
    public ExerciseGroup(List<ExerciseGroupExercise> exerciseGroupExercises) {
        this.exerciseGroupExercises = exerciseGroupExercises;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        return exerciseGroupExercises;
    }

    public void setExerciseGroupExercises(List<ExerciseGroupExercise> exerciseGroupExercises) {
        this.exerciseGroupExercises = exerciseGroupExercises;
    }

    /**
     * Returns the same list as getExerciseGroupExercises, so changes made through either are seen
     * by both.
     */
    public List<ExerciseGroupExercise> getExercises() {
        return exerciseGroupExercises;
    }

    public enum GroupType {
        @SerializedName("warmup")
        WARM_UP, @SerializedName("cooldown")
        COOL_DOWN, @SerializedName("primary")
        PRIMARY;

    }

}
