/*
 * Holds a training program's id, names, type and two start values, plus its levels, workouts,
 * exercises and home screen images. The three lists start empty and, like the image collection,
 * have setters, so they can be filled or replaced after the program is created. The image
 * collection itself starts null. The getters return the stored objects themselves, so a caller's
 * change to a returned list shows up here.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainingProgram implements Serializable {
    private int id;
    private String name;
    private String title;
    private String trainingProgramType;
    private int intermediateStart;
    private int expertStart;

    private List<Level> levels = new ArrayList<>();
    private List<Workout> workouts = new ArrayList<>();
    private List<Exercise> exercises = new ArrayList<>();

    private HomeScreenImageCollection homeScreenImageCollection;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingProgramType() {
        return trainingProgramType;
    }

    public int getIntermediateStart() {
        return intermediateStart;
    }

    public int getExpertStart() {
        return expertStart;
    }

    public List<Level> getLevels() {
        return levels;
    }

    /**
     * Replaces the list reference; passing null makes getLevels return null from then on, and the
     * same holds for the other setters.
     */
    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    public HomeScreenImageCollection getHomeScreenImageCollection() {
        return homeScreenImageCollection;
    }

    public void setHomeScreenImageCollection(HomeScreenImageCollection homeScreenImageCollection) {
        this.homeScreenImageCollection = homeScreenImageCollection;
    }
}
