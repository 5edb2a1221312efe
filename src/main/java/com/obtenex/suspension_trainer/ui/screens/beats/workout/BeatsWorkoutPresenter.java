/*
 * Loads data for the workout-list screen. Workouts come from the DataManager as an RxJava stream:
 * it is fetched on the io scheduler and delivered on the main thread, each item going to
 * addWorkouts and an error going to onDataError. The subscription joins the injected
 * CompositeDisposable so it can be disposed together with the others. Title, background and
 * subscription state are read synchronously from the DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BeatsWorkoutPresenter extends BaseApiPresenter<BeatsWorkoutContract.View> implements BeatsWorkoutContract.Presenter {

  @Inject
  public BeatsWorkoutPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override
  public void getWorkouts(String categoryId) {
    getCompositeDisposable().add(getDataManager().getAudioWorkouts(categoryId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .subscribeWith(new DisposableObserver<AudioWorkouts>() {

          @Override
          public void onNext(@NonNull AudioWorkouts audioWorkouts) {
            // Each emitted AudioWorkouts rebuilds the view's list; on error a Throwable with a
            // fixed message is reported rather than the received one.
            Log.e("API CALL", "AUDIO WORKOUTS SUCCESS");
            getMvpView().addWorkouts(audioWorkouts);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            Log.e("API CALL", "AUDIO WORKOUTS FAILED");
            Crashlytics.logException(new Throwable("AUDIO WORKOUTS API CALL FAILED"));
            getMvpView().onDataError();
          }

          // Completion needs no action, since items are already shown in onNext.
          @Override
          public void onComplete() {

          }
        }));
  }

  @Override
  public String getBackgroundImage(String categoryId){
    // Both category lookups return the first match by id, or null if none matches, and the
    // fragment passes the result straight to setImageURI or setText.
    List<BeatsCategory> categories = getDataManager().getBeatsCategories();

    for (int i = 0; i < categories.size(); i++) {
      if (categories.get(i).getId().equals(categoryId)) {
        return categories.get(i).getAudioWorkoutBackgroundImageUrl();
      }
    }

    return null;
  }

  @Override
  public String getWorkoutTitle(String categoryId){
    List<BeatsCategory> categories = getDataManager().getBeatsCategories();

    for (int i = 0; i < categories.size(); i++) {
      if (categories.get(i).getId().equals(categoryId)) {
        return categories.get(i).getName();
      }
    }

    return null;
  }

  @Override
  public void checkIsSubscribed(){
    // Calls the view back synchronously, so its subscription flag is set before this method
    // returns.
    getMvpView().updateForSubscription(getDataManager().getIsUserSubscribed());
  }

}
