/*
 * Defines both sides of the home screen's MVP pair. The View takes workout descriptions, a title
 * and the subscription state. The Presenter answers the view's questions about weeks, the selected
 * week and workout, the trainer, stored audio and exercises, and download state.
 * getCurrentWorkouts, getProgramTitle and checkIsSubscribed return nothing, so their outcome can
 * reach the view only through its own update methods.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.BeatsAudioCard;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Week;

import java.util.List;

public interface HomeContract {
    interface View {
        void updateWorkouts(List<String> descriptions);

        void updateTitle(String title);

        void updateForSubscription(boolean isSubscribed);
    }

    interface Presenter extends MvpPresenter<View> {
        List<Week> getWeeks();

        int getCurrentWeekIndex();

        Week getCurrentWeek();

        /**
         * The fragment passes the weeks recycler's 0-based adapter position here.
         */
        void setCurrentWeekIndex(int index);

        void getCurrentWorkouts();

        void checkIsSubscribed();

        boolean getIsSubscribed();

        List<BeatsAudioCard> getBeatsCards(int audioCollectionId);

        String getRandomImage();

        /**
         * The fragment passes a 1-based number: pager position 0 becomes workout 1.
         */
        void setCurrentWorkout(int num);

        int getCurrentTrainingProgramId();

        void getProgramTitle();

        boolean hasTrainer();

        boolean areExercisesPersisted();

        boolean isTrainerAudioPersisted();

        Data.AudioCollection getCollection(int audioCollectionId);

        boolean isDownloadingCurrent(int workoutNumber);

        boolean isWorkoutDownloaded(int workoutNumber);
    }
}
