/*
 * Loads one audio workout for the exercise screen and answers lookups from stored data. The load
 * runs as an Rx stream kept in the shared composite disposable, and it delivers either the workout
 * or an error to the attached view on the main thread. The subscription check and the
 * background-image lookup read the data manager synchronously.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.AudioExerciseContainer;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BeatsExercisePresenter extends BaseApiPresenter<BeatsExerciseContract.View>
        implements BeatsExerciseContract.Presenter {

    @Inject
    public BeatsExercisePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAudioExercise(String categoryId, String audioWorkoutId) {
        // The workout id is passed first and the category id second, the reverse of this method's
        // own parameter order.
        getCompositeDisposable()
                .add(getDataManager().getAudioExercise(audioWorkoutId, categoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<AudioExerciseContainer>() {
                        @Override
                        public void onNext(@NonNull AudioExerciseContainer container) {
                            Log.e("API CALL", "TRAINER AUDIO SUCCESS");
                            getMvpView().addAudioExercise(container.getAudioWorkout());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e("API CALL", "TRAINER AUDIO FAILED" + e.getMessage());
                            // Crashlytics gets a fixed message rather than the caught exception,
                            // so the cause shows only in the log line above.
                            Crashlytics.logException(new Throwable("TRAINER AUDIO API CALL FAILED"));
                            getMvpView().onDataError();
                        }

                        @Override
                        public void onComplete() {}
                    })
                );
    }

    @Override
    public boolean isSubscribed() {
        return getDataManager().getIsUserSubscribed();
    }

    @Override
    public String getBackgroundImage(String categoryId) {
        // Searches by id in list order and returns the first match's background URL, or null when
        // no category has that id.
        List<BeatsCategory> beatsCategories = getDataManager().getBeatsCategories();
        for (int i = 0; i < beatsCategories.size(); i++) {
            if (beatsCategories.get(i).getId().equals(categoryId)) {
                return beatsCategories.get(i).getAudioWorkoutBackgroundImageUrl();
            }
        }
        return null;
    }
}
