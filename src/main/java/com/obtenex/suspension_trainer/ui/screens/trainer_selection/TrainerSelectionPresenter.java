/*
 * Implements the trainer selection presenter as thin calls into DataManager. It reads the trainers
 * and the onboarding background URL, and writes the chosen trainer to settings.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

import javax.inject.Inject;

public class TrainerSelectionPresenter extends BaseDataPresenter<TrainerSelectionContract.View> implements TrainerSelectionContract.Presenter {

    @Inject
    public TrainerSelectionPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void selectVoice(int trainer) {
        // Stores the number unchanged; the activity passes 1 to 3.
        getDataManager().setPrefSettingsTrainer(trainer);
    }

    @Override
    public String getBackground() {
        // Walks the app data chain on each call, and every link in the chain must be non-null.
        return getDataManager().getWorkoutAppData().getWorkoutApp().getOnboardingMaterial().getBackgroundImageUrl();
    }


    @Override
    public List<Trainer> getTrainers() {
        return getDataManager().getWorkoutAppData().getTrainers();
    }

    @Override
    public void playSampleAudio(int trainer) {
        getDataManager().playSampleAudio(trainer, null);
    }

}
