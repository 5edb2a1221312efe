/*
 * Declares the app's remote calls, each returning an RxJava Observable that emits the parsed
 * response model. Content calls come in two forms, one keyed by an app or program id and one by a
 * domain string plus an id, and they cover workouts, levels, exercises, trainer audio and filter
 * collections. The remaining calls handle user login, registration, purchase updates, subscription
 * checks, password reset, app discovery and cross-promotion.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.AudioExerciseContainer;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Discovery;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.FilterList;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.SimpleResponse;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.data.model.WorkoutsCollection;

import io.reactivex.Observable;

public interface IApiHelper {
    Observable<Data.WorkoutApp> getHomeScreenImageCollection(int programId);
    Observable<CrossPromo> getCrossPromoStatus(int appId);
    Observable<WorkoutsCollection> getWorkoutsCollection(int appId);
    Observable<LevelsCollection> getLevelsCollection(int appId);
    Observable<ExercisesCollection> getExercisesCollection(int appId);
    Observable<Data> getLastUpdated(String appId);
    /**
     * The flag selects whether data for the free app is requested.
     */
    Observable<Data> getData(boolean isFreeApp);
    Observable<Data.FilterCollection> getFilterCollection(int programId);
    /**
     * Queries the exercise library using the ids selected in a FilterList.
     */
    Observable<ExercisesCollection> getLibraryExercises(FilterList filterParams);
    Observable<ExercisesCollection> getExercisesCollection(String domain, int id);
    Observable<LevelsCollection> getLevelsCollection(String domain, int id);
    Observable<WorkoutsCollection> getWorkoutsCollection(String domain, int id);
    Observable<Discovery> getDiscoveryApps();
    Observable<UserResponse> loginUser(User user);
    Observable<UserResponse> registerUser(User user);
    /**
     * Sends a purchase token together with the user.
     */
    Observable<UserResponse> updatePurchase(String token, User user);
    Observable<UserResponse> checkSubscription(String email);
    /**
     * Second subscription check by email that also sends a device id request.
     */
    Observable<UserResponse> checkSubscription(String email,
                                               User.DeviceIdRequest deviceIdRequest);
    Observable<SimpleResponse> resetPassword(User user);
    Observable<TrainerAudio> getAudio(int appId, int trainerId);
    Observable<TrainerAudio> getAudio(String domain, int id, int trainerId);
    /**
     * Audio workouts are looked up by category id as a string.
     */
    Observable<AudioWorkouts> getAudioWorkouts(String categoryId);
    Observable<AudioExerciseContainer> getAudioExercise(String audioWorkoutId, String categoryId);
}
