/*
 * Shows the audio workouts of one beats category as a vertical list, over the category's
 * background image, with the category name in the toolbar. onCreateView builds the Dagger
 * component, binds the views and attaches the presenter. initializeUi then reads the category id
 * from the arguments and asks the presenter for subscription state, title, background and
 * workouts. The list arrives later through addWorkouts, and tapping an item opens BottleActivity
 * for that workout. Two flags guard navigation: the back arrow acts only after loading has
 * succeeded or failed, and one tap at a time can launch a workout until the screen resumes.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

import javax.inject.Inject;

public class BeatsWorkoutFragment extends ObtenexFragment implements BeatsWorkoutContract.View {

  @Inject public BeatsWorkoutPresenter mPresenter;

  @BindView(R.id.fragment_beat_workouts_list) RecyclerView mRecyclerView;
  @BindView(R.id.fragment_beat_workouts_toolbar) Toolbar mToolbar;
  @BindView(R.id.fragment_beat_workouts_background) SimpleDraweeView mBackground;
  @BindView(R.id.fragment_beat_workouts_toolbar_title) TextView mToolbarTitle;

  /**
   * mClicked blocks repeat launches until onResume; mRecyclerReady gates the back arrow;
   * mIsSubscribed is passed to the adapter, so it must be set before addWorkouts runs.
   */
  private boolean mClicked, mRecyclerReady, mIsSubscribed;

  public static BeatsWorkoutFragment newInstance(String categoryId){
    final Bundle args = new Bundle();
    args.putString("beats_category_id", categoryId);

    final BeatsWorkoutFragment fragment = new BeatsWorkoutFragment();
    fragment.setArguments(args);
    return fragment;
  }

  //region Lifecycle Methods
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    //Inflate layout
    final View view = inflater.inflate(R.layout.fragment_beat_workouts, container, false);

    //Inject Dependencies
    DaggerBeatsComponent.builder().workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
        .beatsModule(new BeatsModule(this, (ObtenexActivity) getActivity()))
        .build().inject(this);
    setUnbinder(ButterKnife.bind(this, view));

    //Initialize presenter
    mPresenter.attachView(this);

    return view;
  }

  @Override
  protected void initializeUi(View view) {
    mRecyclerReady = false;

    setToolbar();

    // Runs before getWorkouts because checkIsSubscribed calls back at once, so mIsSubscribed is
    // already set when addWorkouts builds the adapter.
    mPresenter.checkIsSubscribed();

    mBackground.setImageURI(mPresenter.getBackgroundImage(getArguments().getString("beats_category_id")));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mPresenter.getWorkouts(getArguments().getString("beats_category_id"));
  }
  //endregion

  //region toolbar Methods
  private void setToolbar(){
    mToolbarTitle.setText(mPresenter.getWorkoutTitle(getArguments().getString("beats_category_id")));
    mToolbar.setNavigationIcon(R.drawable.ic_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back does nothing until addWorkouts or onDataError has set mRecyclerReady.
        if(mRecyclerReady){
          getActivity().finish();
        }
      }
    });
  }
  //endregion

  //region Interface methods
  @Override
  public void addWorkouts(AudioWorkouts workouts) {
    try{
      final BeatsWorkoutRecyclerAdapter recyclerAdapter = new BeatsWorkoutRecyclerAdapter(getContext(), workouts, mIsSubscribed);
      // Only the first tap launches, because mClicked stays true until onResume; rapid taps
      // therefore open a single BottleActivity.
      recyclerAdapter.setListener((workoutId, position) -> {
        if (!mClicked) {
          startActivity(BottleActivity.getNewIntent(getContext(), getArguments().getString("beats_category_id"), workoutId));
          mClicked = true;
        }
      });
        mRecyclerView.setAdapter(recyclerAdapter);
      mRecyclerReady = true;
    }
    catch(Exception e){
      // Any exception while building the adapter is logged with the category id, and the screen is
      // closed if it is still attached to an activity.
      Crashlytics.log("Change image exception. Workout: " + getArguments().getString("beats_category_id"));
      if(getActivity() != null) {
        getActivity().finish();
      }
    }
  }

  @Override
  public void onDataError() {
      Toast.makeText(getContext(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
    // Marks the screen ready even on failure, so the back arrow can still leave it.
    mRecyclerReady = true;
  }

  @Override
  public void updateForSubscription(boolean isSubscribed) {
    mIsSubscribed = isSubscribed;
  }
  //endregion

  //region Resume
  @Override
  public void onResume() {
    super.onResume();
    // Each resume, including a return from a launched workout, allows item taps again.
    mClicked = false;
  }
  //endregion
}
