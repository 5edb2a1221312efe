/*
 * Supplies the activity, the trainer list and the scoped presenter to the trainer selection graph.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

import java.util.List;

@dagger.Module
public class TrainerSelectionModule {
    private AppCompatActivity mActivity;

    public TrainerSelectionModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    List<Trainer> providesTrainers(TrainerSelectionPresenter presenter) {
        return presenter.getTrainers();
    }

    /**
     * Scoped, so within one component every request for the contract type gets the same presenter.
     */
    @CustomScopes.VoiceSelectionScope
    @Provides
    TrainerSelectionContract.Presenter providesPresenter(TrainerSelectionPresenter presenter) {
        return presenter;
    }
}
