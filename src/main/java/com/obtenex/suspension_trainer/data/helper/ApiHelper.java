/*
 * Acts as the app's network gateway over an injected Retrofit instance. Each method builds a typed
 * service proxy with Retrofit.create for one ObtenexApi resource interface, calls it once and
 * returns the Observable it gives back. Subscription and threading are left to the caller. Integer
 * ids are turned into strings before they reach a service, and the id-only overloads fix the
 * domain path segment to DOMAIN_WORKOUT_APP. Authenticated calls put the Bearer scheme in front of
 * the user token. The class keeps no state besides the Retrofit instance, so its methods can be
 * called in any order.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.ObtenexApi;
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

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ApiHelper implements IApiHelper {

    /**
     * Domain strings for the overloads that take a domain argument. The id-only overloads always
     * pass DOMAIN_WORKOUT_APP.
     */
    public static final String DOMAIN_TRAINING_PROGRAM = "training_programs";
    public static final String DOMAIN_WORKOUT_APP = "workout_apps";

    /**
     * Supplied by injection and never reassigned. Every call derives a fresh service proxy from
     * it.
     */
    private Retrofit mRetrofit;

    @Inject
    public ApiHelper(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public Observable<Data> getData(boolean isFreeApp) {
        // The free build fetches app data by a fixed numeric id string, while the other build uses
        // its Android package name. The two builds go through different resource interfaces.
        if (isFreeApp) {
            return mRetrofit.create(ObtenexApi.ObtenexAppResource.class).getAppData("97");
        }else{
            return mRetrofit.create(ObtenexApi.ObtenexAndroidAppResource.class).getAppData("com.obtenex.suspension_trainer");
        }
    }

    /**
     * Convenience overload that forwards with DOMAIN_WORKOUT_APP. For example, getAudio(5, 2)
     * requests audio for workout app 5 and trainer 2. The three overloads below follow the same
     * pattern.
     */
    @Override
    public Observable<TrainerAudio> getAudio(int appId, int trainerId) {
        return getAudio(DOMAIN_WORKOUT_APP, appId, trainerId);
    }

    @Override
    public Observable<LevelsCollection> getLevelsCollection(int appId) {
        return getLevelsCollection(DOMAIN_WORKOUT_APP, appId);
    }

    @Override
    public Observable<WorkoutsCollection> getWorkoutsCollection(int appId) {
        return getWorkoutsCollection(DOMAIN_WORKOUT_APP, appId);
    }

    @Override
    public Observable<ExercisesCollection> getExercisesCollection(int appId) {
        return getExercisesCollection(DOMAIN_WORKOUT_APP, appId);
    }

    /**
     * Both ids are sent as strings, so id 12 becomes "12" and trainer 3 becomes "3".
     */
    @Override
    public Observable<TrainerAudio> getAudio(String domain, int id, int trainerId) {
        return mRetrofit.create(ObtenexApi.ObtenexTrainerAudioResource.class).getAudio(domain, String.valueOf(id), String.valueOf(trainerId));
    }

    @Override
    public Observable<LevelsCollection> getLevelsCollection(String domain, int id) {
        return mRetrofit.create(ObtenexApi.ObtenexLevelsResource.class).getLevels(domain, String.valueOf(id));
    }

    @Override
    public Observable<WorkoutsCollection> getWorkoutsCollection(String domain, int id) {
        return mRetrofit.create(ObtenexApi.ObtenexWorkoutsResource.class).getWorkouts(domain, String.valueOf(id));
    }

    @Override
    public Observable<ExercisesCollection> getExercisesCollection(String domain, int id) {
        return mRetrofit.create(ObtenexApi.ObtenexExercisesResource.class).getExercises(domain, String.valueOf(id));
    }

    @Override
    public Observable<UserResponse> registerUser(User user) {
        return mRetrofit.create(ObtenexApi.ObtenexRegistrationResource.class).registerUser(user);
    }

    @Override
    public Observable<UserResponse> loginUser(User user) {
        return mRetrofit.create(ObtenexApi.ObtenexLoginResource.class).loginUser(user);
    }

    @Override
    public Observable<UserResponse> checkSubscription(String currentUserToken) {
        // The token is sent in Bearer form, so a token abc goes out as "Bearer abc".
        return mRetrofit.create(ObtenexApi.ObtenexCheckSubscriptionResource.class).checkSubscription("Bearer " + currentUserToken);
    }

    /**
     * Same subscription check, but it also sends the device id request next to the Bearer header,
     * through a separate resource interface.
     */
    @Override
    public Observable<UserResponse> checkSubscription(String userToken, User.DeviceIdRequest request) {
        return mRetrofit.create(ObtenexApi.ObtenexCheckSubscriptionWithDeviceResource.class).checkSubscription("Bearer " + userToken, request);
    }

    @Override
    public Observable<Discovery> getDiscoveryApps() {
        return mRetrofit.create(ObtenexApi.ObtenexDiscoveryResource.class).getDiscoveryApps();
    }

    @Override
    public Observable<SimpleResponse> resetPassword(User user) {
        return mRetrofit.create(ObtenexApi.ObtenexResetPasswordResource.class).resetPassword(user);
    }

    /**
     * Takes the app id as a string already, unlike the calls here that convert an int.
     */
    @Override
    public Observable<Data> getLastUpdated(String appId) {
        return mRetrofit.create(ObtenexApi.ObtenexCheckLastUpdatedResource.class).getLastUpdated(appId);
    }

    @Override
    public Observable<UserResponse> updatePurchase(String currentUserToken, User user) {
        return mRetrofit.create(ObtenexApi.ObtenexUpdatePurchaseResource.class).updatePurchase("Bearer " + currentUserToken, user);
    }

    @Override
    public Observable<AudioWorkouts> getAudioWorkouts(String categoryId) {
        return mRetrofit.create(ObtenexApi.ObtenexGetAudioWorkouts.class).getAudioWorkouts(categoryId);
    }

    @Override
    public Observable<AudioExerciseContainer> getAudioExercise(String audioWorkoutId, String categoryId) {
        return mRetrofit.create(ObtenexApi.ObtenexGetAudioExercise.class).getAudioExercise(audioWorkoutId, categoryId);
    }

    /**
     * Hands the whole FilterList to the resource interface, which decides how the filters are put
     * into the request.
     */
    @Override
    public Observable<ExercisesCollection> getLibraryExercises(FilterList filterList) {
        return mRetrofit.create(ObtenexApi.ObtenexGetLibraryExercises.class).getExercises(filterList);
    }

    @Override
    public Observable<CrossPromo> getCrossPromoStatus(int appId) {
        return  mRetrofit.create(ObtenexApi.ObtenexCheckCrossPromoResource.class).getCrossPromoStatus(String.valueOf(appId));
    }

    /**
     * The response is typed as Data.WorkoutApp, even though the method is named for home screen
     * images.
     */
    @Override
    public Observable<Data.WorkoutApp> getHomeScreenImageCollection(int programId) {
        return mRetrofit.create(ObtenexApi.ObtenexGetHomeScreenImagesResource.class).getHomeScreenImages(String.valueOf(programId));
    }

    @Override
    public Observable<Data.FilterCollection> getFilterCollection(int programId) {
        return mRetrofit.create(ObtenexApi.ObtenexGetLibraryFiltersResource.class).getFilterCollection(String.valueOf(programId));
    }
}
