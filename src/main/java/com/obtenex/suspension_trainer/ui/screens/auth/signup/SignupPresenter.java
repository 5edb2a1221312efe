/*
 * Sends a registration request built from the stored user data plus the entered email and
 * password, on an I/O thread, and handles the response on the main thread. On a SUCCESS status it
 * stores the token and user and marks the user logged in. It also marks them subscribed when the
 * returned user has subscription days left. Any other status, or a request error, is reported to
 * the view as a failure.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.signup;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers a new account (email and password) with the server and stores the returned token and user.
 */
public class SignupPresenter extends BaseApiPresenter<SignupContract.View>
        implements SignupContract.Presenter {

    public SignupPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void signup(String email, String password) {
        // Starts from the user record DataManager holds and sets only the credentials on it.
        User user = getDataManager().getUserData();
        user.setEmail(email);
        user.setPassword(password);
        // Added to the composite disposable so the request can be disposed along with it.
        getCompositeDisposable().add(getDataManager().registerUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(@NonNull UserResponse response) {
                        if (response.getStatus() == Status.SUCCESS) {
                            Log.e("USER REGISTRATION", "SUCCESS");
                            getDataManager().saveAuthToken(response.getToken());
                            getDataManager().saveUserData(response.getUser());
                            getDataManager().setIsUserLoggedIn(true);
                            // Only a positive day count sets the subscribed flag; zero or less
                            // leaves the stored flag as it was.
                            if (response.getUser().getSubscriptionDaysRemaining() > 0) {
                                getDataManager().setIsUserSubscribed(true);
                            }
                            getMvpView().onSignupComplete();
                        } else {
                            // Joins the server's messages with spaces: ["Email taken", "Try
                            // again"] becomes "Email taken Try again". An empty list gives "",
                            // which the view replaces with its generic message.
                            String e = "";
                            for (String string : response.getErrorMessages()) {
                                e += string + " ";
                            }
                            getMvpView().onSignupFailed(e.trim());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("USER REGISTRATION", "ERROR");
                        Crashlytics.logException(new Throwable("User Registration Error: " + e.toString()));
                        // Null tells the view there is no server message to show.
                        getMvpView().onSignupFailed(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
