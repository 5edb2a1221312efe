/*
 * Main screen presenter that passes user actions to DataManager and pushes the outcome to the
 * view. Cross-promotion visibility depends on two stored flags, and cancelling sets one of them so
 * later checks keep the promotion hidden. The subscription check either reports the stored flag at
 * once or, for a logged-in user, refreshes it from the server first; on every path the view
 * receives the stored value.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MainScreenPresenter extends BasePurchasePresenter<MainScreenContract.View> implements MainScreenContract.Presenter {

    @Inject
    public MainScreenPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setDownloadedState(int programNumber, int weekNumber, int workoutNumber) {
        getDataManager().clearDownloadFromList(programNumber, weekNumber, workoutNumber);
    }

    @Override
    public void checkCrossPromoStatus() {
        // Shown only when enabled is true and cancelled is false; any other pair of values hides
        // it.
        if (getDataManager().getIsCrossPromoEnabled() && !getDataManager().getIsCrossPromoCancelled()) {
            getMvpView().showCrossPromo();
        } else {
            getMvpView().hideCrossPromo();
        }
    }

    @Override
    public void cancelCrossPromo() {
        // The cancel is stored before hiding, so later checkCrossPromoStatus calls keep the
        // promotion hidden.
        getDataManager().setCrossPromoCancelled(true);
        getMvpView().hideCrossPromo();
    }

    @Override
    public void getCrossPromoUrl() {
        getMvpView().launchCrossPromo(getDataManager().getCrossPromoUrl());
    }

    @Override
    public void checkSubscription() {
        // When logged out, the stored flag is reported at once and no request is made.
        if (!isLoggedIn()) {
            getMvpView().updateSubscriptionStatus(getDataManager().getIsUserSubscribed());
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread for view updates.
        // Adding it to the CompositeDisposable means disposing that container cancels it.
        getCompositeDisposable().add(getDataManager().checkSubscription(getDataManager().getAuthToken().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(@NonNull UserResponse response) {
                        if (response.getStatus() == Status.SUCCESS) {
                            getDataManager().saveUserData(response.getUser());
                            // Subscribed means at least one day remains: 5 gives true, 0 or less
                            // gives false. A non-SUCCESS status leaves the stored flag as it was.
                            getDataManager().setIsUserSubscribed(response.getUser().getSubscriptionDaysRemaining() > 0);
                        }
                        getMvpView().updateSubscriptionStatus(getDataManager().getIsUserSubscribed());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is logged and sent to Crashlytics, and the view still gets the
                        // last stored flag.
                        Log.e("CHECK SUBSCRIPTION", "FAILED: " + e.toString());
                        Crashlytics.logException(e);
                        getMvpView().updateSubscriptionStatus(getDataManager().getIsUserSubscribed());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void setIsProgramSelected(boolean isProgramSelected) {
        getDataManager().setIsProgramSelected(isProgramSelected);
    }
}
