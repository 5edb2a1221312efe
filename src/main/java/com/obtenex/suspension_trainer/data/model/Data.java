/*
 * Models the root of the app's content payload: a WorkoutApp and a list of Trainer objects.
 * WorkoutApp bundles the app's name, flags, training programs, audio collections, cards and
 * categories, onboarding, paywall and home screen media, and a FilterCollection of library
 * filters. FilterCollection keeps four lists of id-and-name filters, and getIds turns the list
 * chosen by a FilterType into a list of plain ids.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {
    private WorkoutApp workoutApp;

    private List<Trainer> trainers;

    public WorkoutApp getWorkoutApp() {
        return workoutApp;
    }

    public void setWorkoutApp(WorkoutApp workoutApp) {
        this.workoutApp = workoutApp;
    }

    public List<Trainer> getTrainers() {
        return trainers;
    }

    public void setTrainers(List<Trainer> trainers) {
        this.trainers = trainers;
    }

    /**
     * Each constant selects one of the four lists in FilterCollection through getIds.
     */
    public enum FilterType {
        CATEGORY, SKILL_LEVEL, PEOPLE, EQUIPMENT
    }

    public static class Filter implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The four lists start empty; the getters are interleaved with the field declarations, but
     * each returns its own list.
     */
    public static class FilterCollection implements Serializable {
        private List<Filter> categories = new ArrayList<>();

        public List<Filter> getCategories() {
            return categories;
        }

        public List<Filter> getSkillLevels() {
            return skillLevels;
        }

        private List<Filter> skillLevels = new ArrayList<>();

        private List<Filter> people = new ArrayList<>();

        public List<Filter> getPeople() {
            return people;
        }

        public List<Filter> getEquipment() {
            return equipment;
        }

        private List<Filter> equipment = new ArrayList<>();

        /**
         * Builds a new list, so callers can change the result without touching the stored filters.
         * Each of the four types picks its list in the switch; the empty list made above only
         * matters if a type is added without a case. For example, categories with ids 3 and 7 give
         * [3, 7]; an empty category list gives an empty result.
         */
        public List<Integer> getIds(FilterType type) {
            List<Integer> ids = new ArrayList<>();

            List<Filter> filters = new ArrayList<>();

            switch (type) {
                case SKILL_LEVEL:
                    filters = skillLevels;
                    break;
                case CATEGORY:
                    filters = categories;
                    break;
                case PEOPLE:
                    filters = people;
                    break;
                case EQUIPMENT:
                    filters = equipment;
                    break;
            }

            for (Filter filter : filters) {
                ids.add(filter.getId());
            }

            return ids;
        }
    }

    public static class AudioCollection implements Serializable {
        private int id;
        private String title;
        private CollectionType collectionType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public CollectionType getCollectionType() {
            return collectionType;
        }
    }

    public static class WorkoutApp implements Serializable {

        private int id;
        private String name;
        private boolean female;

        /**
         * Read from the JSON key training_programs; the separate trainingProgram field below holds
         * a single program and is returned by getTrainingProgram, not by getTrainingPrograms.
         */
        @SerializedName("training_programs")
        private List<TrainingProgram> trainingPrograms = new ArrayList<>();

        private String lastUpdated;

        private List<AudioCollection> audioCollections = new ArrayList<>();

        private List<BeatsAudioCard> audioCards = new ArrayList<>();

        /**
         * Unlike the lists around it, this one has no initializer, so getBeatsCategories returns
         * null until it is filled.
         */
        private List<BeatsCategory> audioCategories;

        private OnboardingMaterial onboardingMaterial;

        private TrainingProgram trainingProgram;

        private PaywallMediaCollection paywallMediaCollection;

        private HomeScreenImageCollection homeScreenImageCollection;

        private FilterCollection libraryFilters;

        public boolean isFemale() {
            return female;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OnboardingMaterial getOnboardingMaterial() {
            return onboardingMaterial;
        }

        public TrainingProgram getTrainingProgram() {
            return trainingProgram;
        }

        public PaywallMediaCollection getPaywallMediaCollection() {
            return paywallMediaCollection;
        }

        public HomeScreenImageCollection getHomeScreenImageCollection() {
            return homeScreenImageCollection;
        }

        public List<BeatsAudioCard> getAudioCards() {
            return audioCards;
        }

        /**
         * The getter name differs from the field: it returns audioCategories.
         */
        public List<BeatsCategory> getBeatsCategories() {
            return audioCategories;
        }

        public List<AudioCollection> getAudioCollections() {
            return audioCollections;
        }

        public List<TrainingProgram> getTrainingPrograms() {
            return trainingPrograms;
        }

        /**
         * Has no initializer, so this returns null until the field is filled; callers must check
         * before calling getIds.
         */
        public FilterCollection getLibraryFilters() {
            return libraryFilters;
        }
    }
}
