/*
 * Defines the contract between the library screen's presenter and view: the presenter fetches
 * exercises, checks subscription and pending refreshes, and reports back through the view's
 * callbacks.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.List;

public interface LibraryContract {

    interface Presenter extends MvpPresenter<View> {
        void getExercises();

        void checkSubscription();

        void checkShouldUpdate();
    }
    interface View {

        void loadExercises(List<Exercise> exercises);

        void onEmptyList();

        void onUserSubscribed(boolean isSubscribed);

        void updateExercises();
    }

}
