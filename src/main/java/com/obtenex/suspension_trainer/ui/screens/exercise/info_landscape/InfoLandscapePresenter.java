/*
 * Loads the infos for an exercise position from the DataManager in the landscape details context
 * and passes them straight to the attached view.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.info_landscape;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import javax.inject.Inject;

public class InfoLandscapePresenter extends BaseDataPresenter<InfoLandscapeContract.View>
        implements InfoLandscapeContract.Presenter {

    @Inject
    public InfoLandscapePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getExerciseInfos(int exercisePosition) {
        // The lookup is synchronous and its result reaches the view within the same call.
        getMvpView().showExerciseInfos(getDataManager().getExerciseInfos(exercisePosition, DetailsContext.LANDSCAPE));
    }
}
