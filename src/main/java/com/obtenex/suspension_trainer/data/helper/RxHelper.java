/*
 * Static helpers that wire IDataManager network calls into RxJava chains for the UI. Both
 * subscribing helpers do the upstream work on the io scheduler, deliver results on the Android
 * main thread and dispose on io. They add the resulting disposable to the caller's
 * CompositeDisposable, so clearing or disposing that container cancels the request.
 * getDeviceIdObservable is the chain behind registerUser: it first obtains the advertising ID,
 * then checks the stored user and either registers or logs in.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.support.annotation.NonNull;

import com.obtenex.suspension_trainer.data.IDataManager;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    public static void getLevels(@NonNull CompositeDisposable disposables,
                                 @NonNull IDataManager dataManager,
                                 @NonNull DisposableObserver<LevelsCollection> subscriber) {
        // The collection name and id are chosen together by isDefaultProgramId. When it is true
        // the call uses "workout_apps" with the workout app's id; when false it uses
        // "training_programs" with the current training program id.
        disposables.add(dataManager
                        .getLevelsCollection(dataManager.isDefaultProgramId() ? "workout_apps" : "training_programs",
                                dataManager.isDefaultProgramId() ? dataManager.getWorkoutAppData().getWorkoutApp().getId() : dataManager.getCurrentTrainingProgramId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeWith(subscriber));
    }

    public static void registerUser(@NonNull CompositeDisposable disposables,
                                    @NonNull IDataManager dataManager, boolean isRegister,
                                    @NonNull DisposableObserver<UserResponse> subscriber) {
        // Subscribing starts the advertising-ID lookup; the subscriber's onError receives the
        // Throwable built below when no identifier is available.
        disposables.add(getDeviceIdObservable(dataManager, isRegister)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(subscriber));
    }

    public static Observable<UserResponse> getDeviceIdObservable(@NonNull IDataManager dataManager,
                                                                    boolean isRegister) {
        return dataManager.getAdvertisingId()
                .flatMap(deviceId -> {
                    User user = dataManager.getUserData();
                    // Fails only when the advertising ID, Google ID and email are all null, so any
                    // one of them lets the call proceed. The User is read inside flatMap, so it
                    // reflects the stored data at the moment the advertising ID arrives.
                    if(deviceId == null && user.getGoogleId() == null && user.getEmail() == null) {
                        return Observable.error(new Throwable("Missing device/Google/email ID."));
                    } else {
                        // isRegister picks the endpoint; both return an Observable<UserResponse>
                        // that flatMap merges into the result.
                        if(isRegister) {
                            return dataManager.registerUser(user);
                        } else {
                            return dataManager.loginUser(user);
                        }
                    }
                });
    }
}
