/*
 * Pairs the landscape info view, which displays a list of exercise infos, with a presenter that
 * loads them by exercise position.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;

import java.util.List;

public interface InfoLandscapeContract {

    interface View {
        void showExerciseInfos(List<ExerciseInfo> infos);
    }

    interface Presenter extends MvpPresenter<View> {
        void getExerciseInfos(int exercisePosition);
    }
}
