/*
 * Shows three trainer cards over a background image, lets the user play a sample for each, and
 * records the chosen trainer before moving on. onCreate sets the layout, builds the component,
 * injects the presenter and trainer list, and attaches itself to the presenter, all before calling
 * the base onCreate. initializeUi fills the cards from the injected list and wires click listeners
 * that pass 1-based trainer numbers to the presenter. Choosing a trainer starts the next screen,
 * whose arguments depend on the intent extras, and then finishes this one.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

import java.util.List;

import javax.inject.Inject;

public class TrainerSelectionActivity extends ObtenexActivity implements TrainerSelectionContract.View {
    /**
     * Intent extra key shared by getNewIntent and selectTrainer; if the extra is absent, it reads
     * as false.
     */
    private static final String EXTRA_IS_DOWNLOAD = "is_download";
    private TrainerSelectionComponent mComponent;

    @BindView(R.id.activity_trainer_selection_trainer_one)
    TrainerSelectionView mTrainerOneView;
    @BindView(R.id.activity_trainer_selection_trainer_two)
    TrainerSelectionView mTrainerTwoView;
    @BindView(R.id.activity_trainer_selection_trainer_three)
    TrainerSelectionView mTrainerThreeView;
    @BindView(R.id.activity_trainer_selection_background)
    SimpleDraweeView mBackground;

    @Inject
    List<Trainer> mTrainers;
    @Inject
    TrainerSelectionContract.Presenter mPresenter;


    public static Intent getNewIntent(Context context, boolean isDownload) {
        Intent intent = new Intent(context, TrainerSelectionActivity.class);
        intent.putExtra(EXTRA_IS_DOWNLOAD, isDownload);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and injection is done before super.onCreate, so the injected fields
        // are already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_trainer_selection);
        mComponent = DaggerTrainerSelectionComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .trainerSelectionModule(new TrainerSelectionModule(this))
                .build();
        getComponent().inject(this);

        mPresenter.attachView(this);

        super.onCreate(savedInstanceState);
    }

    public TrainerSelectionComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {

        mBackground.setImageURI(mPresenter.getBackground());

        // Needs at least three trainers, because a shorter list throws IndexOutOfBoundsException;
        // any trainers after the third are ignored.
        populateTrainer(mTrainerOneView, mTrainers.get(0));
        populateTrainer(mTrainerTwoView, mTrainers.get(1));
        populateTrainer(mTrainerThreeView, mTrainers.get(2));

        // Card numbers are 1-based and fixed by position, so the first card always selects trainer
        // 1 whatever the list holds.
        mTrainerOneView.setOnClickListener(getTrainerSelectionClickListener(1));
        mTrainerTwoView.setOnClickListener(getTrainerSelectionClickListener(2));
        mTrainerThreeView.setOnClickListener(getTrainerSelectionClickListener(3));

    }

    private void populateTrainer(TrainerSelectionView view, final Trainer trainer) {
        view.setAvatar(trainer.getImageUrl());
        view.setName(trainer.getName());
        view.setDescription(trainer.getDescription());

        view.setSampleClicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputes the 1-based number from the list, so the trainer at index 1 plays
                // sample 2. indexOf uses equals, so equal trainers map to the first match.
                mPresenter.playSampleAudio(mTrainers.indexOf(trainer) + 1);
            }
        });
    }


    private View.OnClickListener getTrainerSelectionClickListener(final int trainer) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTrainer(trainer);
            }
        };
    }

    private void selectTrainer(int voiceNumber) {
        mPresenter.selectVoice(voiceNumber);

        //proceed
        boolean isDownload = getIntent().getBooleanExtra(EXTRA_IS_DOWNLOAD, false);
        // With isDownload true, the next screen gets only that flag. Otherwise it gets false, the
        // loadingWorkout extra (default false), and false.
        Intent nextScreenIntent = isDownload ? BottleActivity.getNewIntent(TrainerSelectionActivity.this, true) :
                BottleActivity.getNewIntent(TrainerSelectionActivity.this, false, getIntent().getBooleanExtra("loadingWorkout", false), false);
        startActivity(nextScreenIntent);
        // Removes this screen, so Back does not return to trainer selection.
        finish();
    }

}
