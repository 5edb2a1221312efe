/*
 * Declares the server endpoints as nested Retrofit interfaces, one per resource, each with a
 * single method returning an RxJava Observable of the parsed reply. Relative paths resolve against
 * the base URL of the Retrofit instance that creates each interface. @Path values fill the braced
 * segments, @Body objects are serialized by that instance's converter, and @Header values are sent
 * exactly as passed. Nothing is requested until the returned Observable is subscribed to.
 */
package com.obtenex.suspension_trainer.data;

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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit resources of the Obtenex server.
 */
public interface ObtenexApi {

    /**
     * Fetches the app data by its id.
     */
    interface ObtenexAppResource {
        @GET("workout_apps/{id}")
        Observable<Data> getAppData(@Path("id") String id);
    }

    /**
     * Returns the same Data type as ObtenexAppResource, but keyed by the Android package name
     * instead of an id.
     */
    interface ObtenexAndroidAppResource {
        @GET("workout_apps/android/{package}")
        Observable<Data> getAppData(@Path("package") String packageName);
    }

    /**
     * All three braced segments are path values, so domain supplies the whole first segment;
     * trainerId selects whose clips come back as TrainerAudio.
     */
    interface ObtenexTrainerAudioResource {
        @GET("{domain}/{id}/trainers/{trainer_id}/audio")
        Observable<TrainerAudio> getAudio(@Path("domain") String domain, @Path("id") String id, @Path("trainer_id") String trainerId);
    }

    /**
     * Levels, workouts and exercises share the {domain}/{id} prefix, and each returns a single
     * collection wrapper.
     */
    interface ObtenexLevelsResource {
        @GET("{domain}/{id}/levels")
        Observable<LevelsCollection> getLevels(@Path("domain") String domain, @Path("id") String id);
    }

    interface ObtenexWorkoutsResource {
        @GET("{domain}/{id}/workouts")
        Observable<WorkoutsCollection> getWorkouts(@Path("domain") String domain, @Path("id") String id);
    }

    interface ObtenexExercisesResource {
        @GET("{domain}/{id}/exercises")
        Observable<ExercisesCollection> getExercises(@Path("domain") String domain, @Path("id") String id);
    }

    /**
     * Registration and login post the same User body type and both answer with a UserResponse.
     */
    interface ObtenexRegistrationResource {
        @POST("users")
        Observable<UserResponse> registerUser(@Body User user);
    }

    interface ObtenexLoginResource {
        @POST("users/login")
        Observable<UserResponse> loginUser(@Body User user);
    }

    /**
     * The Authorization header carries the string exactly as passed, so any scheme prefix must
     * already be part of it.
     */
    interface ObtenexCheckSubscriptionResource {
        @GET("users/subscription")
        Observable<UserResponse> checkSubscription(@Header("Authorization") String authorization);
    }

    /**
     * Uses the same path as the GET above, but as a POST that adds the device id in a
     * DeviceIdRequest body.
     */
    interface ObtenexCheckSubscriptionWithDeviceResource {
        @POST("users/subscription")
        Observable<UserResponse> checkSubscription(@Header("Authorization") String authorization, @Body User.DeviceIdRequest request);
    }

    interface ObtenexDiscoveryResource {
        @GET("discovery")
        Observable<Discovery> getDiscoveryApps();
    }

    /**
     * Answers with a SimpleResponse, which holds only a status and a message, rather than a
     * UserResponse.
     */
    interface ObtenexResetPasswordResource {
        @POST("users/password_reset")
        Observable<SimpleResponse> resetPassword(@Body User user);
    }

    /**
     * Returns a Data object for the app id, as getAppData does.
     */
    interface ObtenexCheckLastUpdatedResource {
        @GET("workout_apps/{id}/last_updated")
        Observable<Data> getLastUpdated(@Path("id") String appId);
    }

    /**
     * Needs both the Authorization header and a User body.
     */
    interface ObtenexUpdatePurchaseResource {
        @POST("users/purchase")
        Observable<UserResponse> updatePurchase(@Header("Authorization") String authorization, @Body User user);
    }

    interface ObtenexGetAudioWorkouts {
        @GET("audio_categories/{category_id}/audio_workouts")
        Observable<AudioWorkouts> getAudioWorkouts(@Path("category_id") String categoryId);
    }

    interface ObtenexGetAudioExercise {
        @GET("audio_categories/{category_id}/audio_workouts/{audio_workout_id}")
        Observable<AudioExerciseContainer> getAudioExercise(@Path("audio_workout_id") String audioWorkoutId, @Path("category_id") String categoryId);
    }

    /**
     * A POST whose body is the FilterList of selected filters; it returns an ExercisesCollection,
     * like the exercises resource.
     */
    interface ObtenexGetLibraryExercises {
        @POST("library/exercises")
        Observable<ExercisesCollection> getExercises(@Body FilterList filterList);
    }

    interface ObtenexCheckCrossPromoResource {
        @GET("workout_apps/{id}/cross_promo")
        Observable<CrossPromo> getCrossPromoStatus(@Path("id") String appId);
    }

    /**
     * Returns a Data.WorkoutApp for a training program id.
     */
    interface ObtenexGetHomeScreenImagesResource {
        @GET("training_programs/{id}/home_screen_images")
        Observable<Data.WorkoutApp> getHomeScreenImages(@Path("id") String programId);
    }

    /**
     * Returns the library filter collection for a training program id; a FilterList is built from
     * such a collection.
     */
    interface ObtenexGetLibraryFiltersResource {
        @GET("training_programs/{id}/library_filters")
        Observable<Data.FilterCollection> getFilterCollection(@Path("id") String programId);
    }
}
