/*
 * Drives the bottle screen's data load as a chain: getTrainerAudio, then getWorkouts, then
 * getExercises, and finally onDataFetched on the view. Each step fetches over the network only
 * when DataManager reports nothing persisted, saves what arrives and moves on from onComplete.
 * Because RxJava never calls onComplete after onError, any failure reports onDataError and ends
 * the chain. Separate entry points cache exercise images and fetch and cache audio workout files,
 * with progress going to the listeners passed in. Every subscription runs on the io scheduler,
 * delivers on the main thread and is added to the shared CompositeDisposable, so disposing that
 * container ends them all.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.CacheListener;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.AudioExerciseContainer;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.WorkoutsCollection;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BottlePresenter extends BaseApiPresenter<BottleContract.View> implements BottleContract.Presenter {

    @Inject
    public BottlePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public String getBackground() {
        // Walks the stored app data with no null checks on the way, so it expects the workout app
        // data to be loaded already.
        return getDataManager().getWorkoutAppData().getWorkoutApp().getOnboardingMaterial().getBackgroundImageUrl();
    }

    @Override
    public void getTrainerAudio() {
        // The check and the save below both key on the trainer setting from preferences, so once
        // audio is saved a later call skips the request and goes straight to getWorkouts.
        if (!getDataManager().isTrainerAudioPersisted(getDataManager().getPrefSettingsTrainer())) {
            // The request runs on io, its callbacks run on the main thread so the view may be
            // touched, and it is added to the composite so it is disposed along with the screen's
            // other work.
            getCompositeDisposable().add(getDataManager().getAudio(
                        getDataManager().getWorkoutAppData().getWorkoutApp().getId(),
                            getDataManager().getPrefSettingsTrainer()
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<TrainerAudio>() {
                                @Override
                                public void onNext(@NonNull TrainerAudio bottleAudio) {
                                    Log.e("API CALL", "TRAINER AUDIO SUCCESS");
                                    getDataManager().saveTrainerAudio(getDataManager().getPrefSettingsTrainer(), bottleAudio);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Log.e("API CALL", "TRAINER AUDIO FAILED");
                                    Crashlytics.logException(new Throwable("TRAINER AUDIO API CALL FAILED"));
                                    getMvpView().onDataError();
                                }

                                @Override
                                public void onComplete() {
                                    // The chain advances only here, after the stream has finished
                                    // without error; a stream that completes with no item still
                                    // moves on to workouts.
                                    getWorkouts();
                                }
                            }));
        } else {
            // Audio is already on disk, so the chain goes on with no request.
            getWorkouts();
        }
    }

    @Override
    public void getWorkouts() {
        // Workouts are checked and saved under the current training program id, so switching
        // programs triggers a new fetch.
        if (!getDataManager().areWorkoutsPersisted()) {
            getCompositeDisposable().add(getDataManager().getWorkoutsCollection(
                        "training_programs", getDataManager().getCurrentTrainingProgramId()
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<WorkoutsCollection>() {
                                @Override
                                public void onNext(@NonNull WorkoutsCollection workoutsCollection) {
                                    Log.e("API CALL", "WORKOUTS SUCCESS");
                                    getDataManager().saveWorkouts(
                                            getDataManager().getCurrentTrainingProgramId(), workoutsCollection
                                    );
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Log.e("API CALL", "WORKOUTS FAILED");
                                    Crashlytics.logException(new Throwable("WORKOUTS API CALL FAILED"));
                                    getMvpView().onDataError();
                                }

                                @Override
                                public void onComplete() {
                                    // Exercises are loaded only after workouts have been saved.
                                    getExercises();
                                }
                            }));
        } else {
            getExercises();
        }
    }

    @Override
    public void getExercises() {
        // Same persisted-or-fetch pattern as workouts, keyed by the same training program id.
        if (!getDataManager().areExercisesPersisted()) {
            getCompositeDisposable().add(getDataManager().getExercisesCollection(
                            "training_programs",
                             getDataManager().getCurrentTrainingProgramId()
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<ExercisesCollection>() {
                                @Override
                                public void onNext(@NonNull ExercisesCollection exercisesCollection) {
                                    Log.e("API CALL", "EXERCISES SUCCESS");
                                    getDataManager().saveExercises(
                                            getDataManager().getCurrentTrainingProgramId(), exercisesCollection
                                    );
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Log.e("API CALL", "EXERCISES FAILED");
                                    Crashlytics.logException(new Throwable("EXERCISES API CALL FAILED"));
                                    getMvpView().onDataError();
                                }

                                @Override
                                public void onComplete() {
                                    // End of the chain: the view learns that audio, workouts and
                                    // exercises are all available.
                                    getMvpView().onDataFetched();
                                }
                            }));
        } else {
            // Everything was already persisted, so the view is told at once with no request.
            getMvpView().onDataFetched();
        }
    }

    @Override
    public void getImages(ImageCacheListener imageCacheListener, boolean isAudioWorkout) {
        List<String> exerciseGifs;
        // Audio workouts take their images from the current audio workout, while other workouts
        // use the exercise GIF list.
        if (isAudioWorkout) {
            exerciseGifs = getDataManager().getCurrentAudioWorkoutImages();
        } else {
            exerciseGifs = getDataManager().getExerciseGifs();
        }

        // With an empty list the listener is called directly, so a caller waiting for
        // onImagesCached still gets it when there is nothing to download.
        if (!exerciseGifs.isEmpty()) {
            getDataManager().getImages(exerciseGifs, imageCacheListener);
        } else {
            imageCacheListener.onImagesCached();
        }
    }

    @Override
    public void getAudioExercise(String workoutId, String exerciseId, final CacheListener cacheListener) {
        // Unlike the chained loaders, this fetch checks nothing first and always asks for the
        // workout and exercise pair.
        getCompositeDisposable().add(getDataManager().getAudioExercise(
                    workoutId, exerciseId
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<AudioExerciseContainer>() {
                            @Override
                            public void onNext(@NonNull AudioExerciseContainer audioWorkout) {
                                Log.e("API CALL", "AUDIO WORKOUT SUCCESS");
                                // The workout is saved before its audio is cached, so it is stored
                                // even if caching later fails.
                                getDataManager().saveAudioWorkout(audioWorkout.getAudioWorkout());
                                cacheAudioFile(audioWorkout.getAudioWorkout().getAudioUrl(), cacheListener);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Log.e("API CALL", "AUDIO WORKOUT FAILED" + e.getMessage());
                                Crashlytics.logException(new Throwable("AUDIO WORKOUT API CALL FAILED"));
                                getMvpView().onDataError();
                            }

                            @Override
                            public void onComplete() {}
                        }));
    }

    @Override
    public void cacheAudioFile(final String url, final CacheListener cacheListener) {
        // fromCallable keeps the cache lookup and cacheAudio off the main thread. It emits true
        // when the file is already cached and false after caching has started.
        getCompositeDisposable().add(Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            if (!getDataManager().isAudioCached(url)) {
                                Log.e("AUDIO WORKOUT CACHE", "CACHE BEGIN");
                                // Progress for a fresh download reaches cacheListener through
                                // DataManager, not through this observer.
                                getDataManager().cacheAudio(url, cacheListener);
                                return false;
                            }
                            return true;
                        }})
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean cacheStatus) {
                                Log.e("AUDIO WORKOUT CACHE", "CACHE STATUS: " + cacheStatus.toString());
                                // Only the already-cached case is reported here. A false status
                                // means the download just started and its progress will come
                                // through cacheListener.
                                if (cacheStatus) {
                                    // Reports the already-cached file as 100 percent done with a
                                    // null file, so the listener can treat cached and downloaded
                                    // audio through one callback.
                                    cacheListener.onCacheAvailable(null, url, 100);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().onDataError();
                            }

                            @Override
                            public void onComplete() {}
                        }));
    }

    @Override
    public void removeCacheListener(CacheListener cacheListener) {
        // Passes the listener given to cacheAudioFile back to DataManager for removal.
        getDataManager().removeCacheListener(cacheListener);
    }

    @Override
    public void initializeCompletionMap() {
        // Delegates setup of the current exercise completion map to DataManager.
        getDataManager().initializeCurrentExerciseCompletionMap();
    }
}
