/*
 * Defines the calls between the workout-list screen and its presenter: the presenter supplies a
 * category's workouts, title, background and subscription state, and the view receives results or
 * an error.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;

public interface BeatsWorkoutContract {

  interface Presenter extends MvpPresenter<View> {
    void getWorkouts(String categoryId);
    String getBackgroundImage(String categoryId);
    String getWorkoutTitle(String categoryId);
    void checkIsSubscribed();
  }

  interface View{
    void addWorkouts(AudioWorkouts workouts);
    void onDataError();
    void updateForSubscription(boolean isSubscribed);
  }

}
