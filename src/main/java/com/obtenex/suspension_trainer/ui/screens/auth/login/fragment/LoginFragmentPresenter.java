/*
 * Turns login and password-reset requests into RxJava calls on DataManager and reports each
 * outcome to the attached view. Both login paths start from DataManager's user and fill in either
 * email and password or a Google ID. They then share logIn, which picks a device-ID or login
 * request and, for a new purchase, chains a purchase update. The work runs on the io scheduler and
 * results arrive on the main thread. Every subscription is added to the shared
 * CompositeDisposable.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login.fragment;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.helper.RxHelper;
import com.obtenex.suspension_trainer.data.model.SimpleResponse;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginFragmentPresenter extends BaseApiPresenter<LoginFragmentContract.View>
        implements LoginFragmentContract.Presenter {

    @Inject
    public LoginFragmentPresenter(DataManager dataManager,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void login(String email, String password) {
        getAccount(email, password);
    }

    @Override
    public void resetPassword(String email) {
        // A SUCCESS status shows the server message as a confirmation. Any other status goes to
        // onLoginFailed with the server message, and a thrown error goes there with null so the
        // view uses its fallback.
        getCompositeDisposable().add(getDataManager().resetPassword(new User(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(@NonNull SimpleResponse response) {
                        if (response.getStatus() == Status.SUCCESS) {
                            Log.e("PASSWORD RESET", "SUCCESS");
                            getMvpView().onPasswordReset(response.getMessage());
                        } else {
                            Log.e("PASSWORD RESET", "FAILED");
                            getMvpView().onLoginFailed(response.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("PASSWORD RESET", "ERROR");
                        Crashlytics.logException(new Throwable("Password Reset Error: " + e.toString()));
                        getMvpView().onLoginFailed(null, 0);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("USER REGISTRATION", "SUCCESS");
                    }
                }));
    }

    @Override
    public void getGoogleUserData(GoogleSignInResult result) {
        getMvpView().onLoggingIn();
        GoogleSignInAccount account = result.getSignInAccount();
        if (account != null) {
            getAccount(account.getId());
        }
    }

    /**
     * Starts from DataManager's user, so fields already on it, such as the device ID, go with the
     * request; only the Google ID is set here.
     */
    private void getAccount(String googleId) {
        User user = getDataManager().getUserData();
        user.setGoogleId(googleId);
        logIn(user);
    }

    private void getAccount(String email, String password) {
        User user = getDataManager().getUserData();
        user.setEmail(email);
        user.setPassword(password);
        logIn(user);
    }

    private void logIn(User user) {
        // With no device ID on the user, the first request is RxHelper's device-ID observable,
        // which is given the DataManager rather than this user; otherwise it is loginUser.
        Observable<UserResponse> task;
        if (user.getDeviceId() == null) {
            task = RxHelper.getDeviceIdObservable(getDataManager(), false);
        } else {
            task = getDataManager().loginUser(user);
        }
        long currentTime = System.currentTimeMillis();
        // When isNewPurchase holds for the current time, the first response's token and user are
        // saved. The locally held package name, product and purchase token are copied onto the
        // server's user, and updatePurchase's response replaces the login response downstream.
        if (getDataManager().isNewPurchase(currentTime)) {
            task = task.flatMap(userResponse -> {
                getDataManager().saveAuthToken(userResponse.getToken());
                User storedUser = userResponse.getUser();
                User androidUser = getDataManager().getUserData();
                storedUser.setAndroidPackageName(androidUser.getAndroidPackageName());
                storedUser.setProduct(androidUser.getProduct());
                storedUser.setAndroidPurchaseToken(androidUser.getAndroidPurchaseToken());
                getDataManager().saveUserData(storedUser);
                return getDataManager().updatePurchase(getDataManager().getAuthToken().getAccessToken(), storedUser);
            });
        }
        // subscribeOn(io) keeps network work off the main thread, and observeOn(main) lets the
        // callbacks update the view.
        getCompositeDisposable().add(task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(@NonNull UserResponse response) {
                        // The login completes only if the server user has subscription days left.
                        // With 0 or fewer days the user is still marked logged in, but the view
                        // gets subscription_expired_error. For example, 5 days gives subscribed
                        // plus onLoginComplete, and 0 gives the expired message.
                        if (response.getStatus() == Status.SUCCESS) {
                            Log.e("USER LOGIN", "SUCCESS");
                            getDataManager().setIsUserLoggedIn(true);

                            if (response.getUser().getSubscriptionDaysRemaining() > 0) {
                                getDataManager().setIsUserSubscribed(true);
                                getMvpView().onLoginComplete();
                            } else {
                                getMvpView().onLoginFailed(null, R.string.subscription_expired_error);
                            }
                            // User and token are saved after the view callback, in both the
                            // subscribed and the expired case.
                            getDataManager().saveUserData(response.getUser());
                            getDataManager().saveAuthToken(response.getToken());
                        } else {
                            // Joins the server messages, each followed by a space: ["Bad email",
                            // "Locked"] becomes "Bad email Locked ".
                            String e = "";
                            for (String string : response.getErrorMessages()) {
                                e += string + " ";
                            }
                            getMvpView().onLoginFailed(e, 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error in the chain, including one from the purchase update, is
                        // logged to Crashlytics and reported with no message.
                        Log.e("USER LOGIN", "ERROR");
                        Crashlytics.logException(new Throwable("User Login Error: " + e.toString()));
                        getMvpView().onLoginFailed(null, 0);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("USER LOGIN", "COMPLETE");
                    }
                }));
    }
}
