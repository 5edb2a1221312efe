/*
 * Pairs the program selector screen with its presenter: the presenter hands the view the program
 * list and category starts, and reports a program switch through showLoading followed by
 * onProgramLoaded with the outcome.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.List;

public interface HomeSelectorContract {
    interface View {
        void loadPrograms(List<TrainingProgram> trainingPrograms, List<Integer> categoryChanges);
        void showLoading();
        void onProgramLoaded(boolean success);
    }

    interface Presenter extends MvpPresenter<HomeSelectorContract.View> {
        void getPrograms();
        void loadProgram(int programId);
        void loadLibraryFilters(int programId);
    }
}
