/*
 * Drives the onboarding data load as a chain of steps: levels, then home-screen images, then
 * library filters, then cross-promotion status. After the last step the view gets fetchComplete.
 * Each step either makes a request or, when the DataManager's state makes the request unnecessary,
 * goes straight to the next step, and a failed request ends the chain with fetchFailed. Separate
 * entry points fetch app data, check its last-update time and refresh an expired subscription. The
 * requests made here run on the io scheduler, deliver on the main thread, and are added to the
 * shared CompositeDisposable so they can be cleared together.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.helper.RxHelper;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

public class OnboardingPresenter extends BasePurchasePresenter<OnboardingContract.View> implements OnboardingContract.Presenter {

  @Inject
  public OnboardingPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override
  public void getData(boolean forceRefresh, DisposableObserver<Data> observer) {
    // Skips the request only when app data is stored, no refresh is forced and library filters are
    // present. In that case the observer is never called and the view starts the onboarding flow
    // directly.
    if (getDataManager().isAppDataPersisted() && !forceRefresh && getDataManager().hasLibraryFilters()) {
      getMvpView().startOnboardingFlow();
    } else {
      getCompositeDisposable().add(getDataManager().getData("soccer_shooting".contains("test") || "soccer_shooting".contains("flexibility_morning_night"))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribeWith(observer));
    }
  }

  @Override
  public void saveData(Data data) {
    getDataManager().saveWorkoutAppData(data);
  }

  @Override
  public void loadTrainingProgram() {
    getDataManager().getSavedTrainingProgram();
  }

  @Override
  public boolean checkHasOnboarded() {
    return getDataManager().hasOnboarded();
  }

  @Override
  public void setHasOnboarded() {
    getDataManager().setHasOnboarded(true);
  }

  @Override
  public boolean areLevelsNotPersisted() {
    return !getDataManager().areLevelsPersisted();
  }

  @Override
  public void checkSubscription() {
    // Asks the server only when a stored expiry date exists, that date has passed, and an auth
    // token is present. Otherwise the view is told the check is done at once; for example, an
    // expiry date still in the future takes the else branch.
    if (getDataManager().getSubscriptionExpiryDate() != null && DateTimeUtils.isExpired(getDataManager().getSubscriptionExpiryDate()) && getDataManager().getAuthToken() != null) {
      Observable ob = getDataManager().checkSubscription(getDataManager().getAuthToken().getAccessToken());
      getCompositeDisposable().add((Disposable) ob
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<UserResponse>() {
                @Override
                public void onNext(@NonNull UserResponse response) {
                  // A non-success status leaves the stored subscription flag unchanged but still
                  // reports the check as done.
                  if (response.getStatus() == Status.SUCCESS) {
                    // Zero or fewer days remaining marks the user unsubscribed without saving the
                    // returned user.
                    if (response.getUser().getSubscriptionDaysRemaining() > 0) {
                      getDataManager().setIsUserSubscribed(true);
                      getDataManager().saveUserData(response.getUser());
                      Log.e("UPDATE SUBSCRIPTION", "SUCCEEDED: EXPIRES IN " + response.getUser().getSubscriptionDaysRemaining() + " DAYS");
                    } else {
                      getDataManager().setIsUserSubscribed(false);
                    }
                  }
                  getMvpView().onSubscriptionChecked();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                  // Errors still call onSubscriptionChecked, so the view proceeds whether the
                  // check succeeds or fails.
                  getMvpView().onSubscriptionChecked();
                  Log.e("UPDATE SUBSCRIPTION", "FAILED: " + e.toString());
                  Crashlytics.logException(e);
                }

                @Override
                public void onComplete() {
                }
              }));
    } else {
      getMvpView().onSubscriptionChecked();
    }
  }

  @Override
  public void getLastUpdated(DisposableObserver<Data> observer) {
    // With no stored app data, or a stored workout app id of 0, the view is told to force an
    // update instead of querying the server.
    if (!getDataManager().isAppDataPersisted() || getDataManager().getWorkoutAppData().getWorkoutApp().getId() == 0) {
      getMvpView().forceUpdate(true);
    } else {
      // The id is sent as its decimal string; for example, 42 becomes "42".
      getCompositeDisposable().add(getDataManager().getLastUpdated(String.valueOf(getDataManager().getWorkoutAppData().getWorkoutApp().getId()))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribeWith(observer));
    }
  }

  @Override
  public boolean getShouldUpdate(String dateFormat, Date lastUpdated) {
    // Delegates the decision to the DataManager and passes dateFormat through untouched.
    return getDataManager().shouldUpdate(dateFormat, lastUpdated);
  }

  @Override
  public void getLevels() {
    // Levels are fetched only when missing, and the view is first told LEVELS is the running
    // process.
    if (areLevelsNotPersisted()) {
      getMvpView().updateOnboardingCheck(OnboardingActivity.ProcessType.LEVELS);
      RxHelper.getLevels(getCompositeDisposable(), getDataManager(), new DisposableObserver<LevelsCollection>() {
        @Override
        public void onNext(@NonNull LevelsCollection levelsCollection) {
          // Levels for the default program are stored under id 0, otherwise under the current
          // program id. For example, a non-default current id of 7 saves under 7.
          getDataManager().saveLevels(getDataManager().isDefaultProgramId() ? 0 : getDataManager().getCurrentTrainingProgramId(), levelsCollection);
          // The chain continues only on success; an error ends it with fetchFailed.
          loadHomeScreenImages();
        }

        @Override
        public void onError(@NonNull Throwable e) {
          Log.e("LEVELS FETCH", "ERROR");
          getMvpView().fetchFailed();
        }

        @Override
        public void onComplete() {
        }
      });
    } else {
      loadHomeScreenImages();
    }
  }

  @Override
  public void checkCrossPromotion() {
    // Queries the status only when cross-promotion is not yet enabled and app data is stored. If
    // it is already enabled, the stored flag and URL are kept and the chain completes at once.
    if (!getDataManager().getIsCrossPromoEnabled() && getDataManager().isAppDataPersisted()) {
      getCompositeDisposable().add(getDataManager().getCrossPromoStatus(getDataManager().getWorkoutAppData().getWorkoutApp().getId()).subscribeOn(Schedulers
              .io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<CrossPromo>() {
                @Override
                public void onNext(CrossPromo crossPromo) {
                  // A null response or missing info leaves the stored flag and URL as they are,
                  // but the chain still completes.
                  if (crossPromo != null && crossPromo.getInfo() != null) {
                    getDataManager().setCrossPromoEnabled(crossPromo.getInfo().isCrossPromoReady());
                    getDataManager().setCrossPromoUrl(crossPromo.getInfo().getCrossPromoAppStoreUrl());
                  }
                  getMvpView().fetchComplete();
                }

                @Override
                public void onError(Throwable e) {
                  Log.e("DISCOVERY FETCH", "ERROR");
                  getMvpView().fetchFailed();
                }

                @Override
                public void onComplete() {
                }
              }));
    } else {
      getMvpView().fetchComplete();
    }
  }

  @Override
  public void saveProgramSelection(TrainingProgram trainingProgram) {
    // The program is saved with the default-program flag read after the new id has been stored.
    getDataManager().setCurrentTrainingProgramId(trainingProgram.getId());
    getDataManager().saveTrainingProgram(getDataManager().isDefaultProgramId(), trainingProgram);
  }

  @Override
  public void loadHomeScreenImages() {
    // Default programs skip the image request, as do programs whose images are already stored;
    // both cases move straight to library filters.
    if (!getDataManager().isDefaultProgramId() && !getDataManager().areHomeScreenImagesPersisted()) {
      getCompositeDisposable().add(getDataManager().getHomeScreenImageCollection(getDataManager().getCurrentTrainingProgramId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<Data.WorkoutApp>() {
                @Override
                public void onNext(@NonNull Data.WorkoutApp collection) {
                  // Images are saved under the current program id, and the same id is read again
                  // for the filter step.
                  getDataManager().saveHomeScreenImages(getDataManager().getCurrentTrainingProgramId(), collection.getHomeScreenImageCollection());
                  loadLibraryFilters(getDataManager().getCurrentTrainingProgramId());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                  Log.e("LEVELS FETCH", "ERROR");
                  getMvpView().fetchFailed();
                }

                @Override
                public void onComplete() {
                }
              }));
    } else {
      loadLibraryFilters(getDataManager().getCurrentTrainingProgramId());
    }
  }

  @Override
  public void loadLibraryFilters(int programId) {
    // Filters are requested only for a non-default program while getLibraryFilters returns null;
    // otherwise the chain moves on to cross-promotion.
    if (!getDataManager().isDefaultProgramId() && getDataManager().getLibraryFilters() == null) {
      getCompositeDisposable().add(getDataManager().getFilterCollection(programId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<Data.FilterCollection>() {
                @Override
                public void onNext(Data.FilterCollection collection) {
                  // Saved under the programId passed to this method, which the observer captures.
                  getDataManager().saveFilterCollection(programId, collection);
                  checkCrossPromotion();
                }

                @Override
                public void onError(Throwable e) {
                  getMvpView().fetchFailed();
                }

                @Override
                public void onComplete() {
                }
              }));
    } else {
      checkCrossPromotion();
    }
  }

  @Override
  public TrainingProgram getDefaultProgram() {
    // Takes the program from the stored workout app data rather than looking it up by the current
    // program id.
    return getDataManager().getWorkoutAppData().getWorkoutApp().getTrainingProgram();
  }
}
