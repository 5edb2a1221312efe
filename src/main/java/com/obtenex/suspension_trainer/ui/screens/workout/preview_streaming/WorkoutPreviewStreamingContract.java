/*
 * Defines both sides of the streaming preview screen. The view receives exercises, subscription
 * state and paywall requests. The presenter loads exercises, stores completion per exercise keyed
 * by index and id, reports whether a video is downloaded and asks for the subscription state.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.details.IBaseDetailsPresenter;

import java.util.List;

public interface WorkoutPreviewStreamingContract {

    interface View {
        void loadExercises(List<ExerciseGroupExercise> exercises);
        void launchPaywall();
        void setSubscribed(boolean isSubscribed);
    }

    interface Presenter extends IBaseDetailsPresenter<View> {
        void getExercises();
        void setCompletionState(int index, int exerciseId, boolean isComplete);
        boolean isCompleted(int index, int exerciseId);
        boolean isVideoDownloaded(String videoUrl);
        void isSubscribed();
    }
}
