/*
 * Writes the purchase into the local user first, then pushes it to the server on a background
 * thread and applies the reply on the main thread. When an auth token exists, the update goes
 * straight to the server. Otherwise a device-id registration runs first, its token and user are
 * saved, and the update is chained onto it with flatMap. Every subscription goes into the
 * inherited CompositeDisposable, so detaching the last view cancels pending work.
 */
package com.obtenex.suspension_trainer.base;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.helper.RxHelper;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Records a store purchase: on the local user, then on the server for the account (an anonymous
 * one, registered from the device id, when nobody is logged in). The view hears the outcome through
 * onAnonymousUserCreated / onAnonymousUserFailed either way, so the screen selling it can close.
 */
public class BasePurchasePresenter<V extends BasePurchaseContract.View> extends BaseApiPresenter<V>
        implements BasePurchaseContract.Presenter<V> {

    public BasePurchasePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public boolean isLoggedIn() {
        // Login state is defined solely by a stored auth token. The anonymous branch below saves
        // one, so a later purchase takes the logged-in path.
        return getDataManager().getAuthToken() != null;
    }

    @Override
    public void recordPurchase(String productId, String purchaseToken, String packageName) {
        // Local state is updated before any network call, so the purchase stays on the device even
        // when the server update fails.
        getDataManager().setSubscriptionPurchaseDate();
        User user = getDataManager().getUserData();
        user.setProduct(productId);
        user.setAndroidPurchaseToken(purchaseToken);
        user.setAndroidPackageName(packageName);
        getDataManager().saveUserData(user);

        if (isLoggedIn()) {
            updatePurchase(getDataManager().updatePurchase(getDataManager().getAuthToken().getAccessToken(), user));
        } else {
            updatePurchase(RxHelper.getDeviceIdObservable(getDataManager(), true).flatMap(response -> {
                // A non-success registration response is passed along unchanged, so onNext reports
                // it as a failure and no purchase update is sent.
                if (response.getStatus() != Status.SUCCESS) {
                    return Observable.just(response);
                }
                getDataManager().saveAuthToken(response.getToken());
                // The server's user replaces the local one, so the purchase fields are set on it
                // again before it is saved and sent.
                User storedUser = response.getUser();
                storedUser.setProduct(productId);
                storedUser.setAndroidPurchaseToken(purchaseToken);
                storedUser.setAndroidPackageName(packageName);
                getDataManager().saveUserData(storedUser);
                return getDataManager().updatePurchase(response.getToken().getAccessToken(), storedUser);
            }));
        }
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so the chained DataManager
     * work runs off the UI thread while the view callbacks run on it.
     */
    private void updatePurchase(Observable<UserResponse> task) {
        getCompositeDisposable().add(task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(@NonNull UserResponse response) {
                        boolean success = response.getStatus() == Status.SUCCESS;
                        if (success) {
                            getDataManager().saveUserData(response.getUser());
                            // The subscription flag follows the server's count: for example, 30
                            // days remaining sets it true, and 0 sets it false.
                            getDataManager().setIsUserSubscribed(response.getUser().getSubscriptionDaysRemaining() > 0);
                        }
                        if (success) {
                            getMvpView().onAnonymousUserCreated();
                        } else {
                            getMvpView().onAnonymousUserFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parsing errors end the stream. They are logged, reported to
                        // Crashlytics and passed to the view as a failure.
                        Log.e("UPDATE PURCHASE", "FAILED: " + e.toString());
                        Crashlytics.logException(e);
                        getMvpView().onAnonymousUserFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
