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
    Observable<Data.WorkoutApp> getHomeScreenImageCollection(int appId);
    Observable<CrossPromo> getCrossPromoStatus(int appId);
    Observable<WorkoutsCollection> getWorkoutsCollection(int appId);
    Observable<LevelsCollection> getLevelsCollection(int appId);
    Observable<ExercisesCollection> getExercisesCollection(int appId);
    Observable<Data> getLastUpdated(String versionNum);
    Observable<Data> getData(boolean force);
    Observable<Data.FilterCollection> getFilterCollection(int appId);
    Observable<ExercisesCollection> getLibraryExercises(FilterList filterParams);
    Observable<ExercisesCollection> getExercisesCollection(String email, int appId);
    Observable<LevelsCollection> getLevelsCollection(String email, int appId);
    Observable<WorkoutsCollection> getWorkoutsCollection(String email, int appId);
    Observable<Discovery> getDiscoveryApps();
    Observable<UserResponse> loginUser(User user);
    Observable<UserResponse> registerUser(User user);
    Observable<UserResponse> updatePurchase(String token, User user);
    Observable<UserResponse> checkSubscription(String email);
    Observable<UserResponse> checkSubscription(String email,
                                               User.DeviceIdRequest deviceIdRequest);
    Observable<SimpleResponse> resetPassword(User user);
    Observable<TrainerAudio> getAudio(int appId, int softwareVersion);
    Observable<TrainerAudio> getAudio(String email, int appId, int softwareVersion);
    Observable<AudioWorkouts> getAudioWorkouts(String email);
    Observable<AudioExerciseContainer> getAudioExercise(String email, String exerciseId);
}
