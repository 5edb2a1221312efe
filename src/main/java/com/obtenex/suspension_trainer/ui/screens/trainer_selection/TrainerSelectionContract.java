/*
 * Defines what the trainer selection screen asks of its presenter; the view side declares no
 * methods.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

public interface TrainerSelectionContract {
    interface Presenter extends MvpPresenter<View> {
        List<Trainer> getTrainers();
        String getBackground();
        /**
         * Takes the trainer number exactly as the activity passes it, which is 1-based (1 to 3).
         */
        void selectVoice(int trainer);
        void playSampleAudio(int trainer);
    }

    interface View {

    }
}
