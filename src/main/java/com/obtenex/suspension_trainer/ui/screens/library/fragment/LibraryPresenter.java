/*
 * Loads the library's exercises for the current training program's filter and reports results,
 * subscription state and pending refreshes to the attached view. Data comes from DataManager. The
 * fetch runs on the io scheduler and results are delivered on the Android main thread, so view
 * callbacks run on the UI thread. checkShouldUpdate consumes a one-shot flag, so the view reloads
 * once per flagged change.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.util.Log;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.FilterList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LibraryPresenter extends BaseApiPresenter<LibraryContract.View> implements LibraryContract.Presenter {

    @Inject
    public LibraryPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void checkSubscription() {
        getMvpView().onUserSubscribed(getDataManager().getIsUserSubscribed());
    }

    @Override
    public void getExercises() {
        // The filter is keyed by program id, using 0 when the default program is active. If no
        // filter is saved, a new one from setNewFilterList is used.
        FilterList currentList = getDataManager().getSavedFilterList(
                getDataManager().isDefaultProgramId() ? 0 : getDataManager().getCurrentTrainingProgramId());
        // The subscription is added to the shared CompositeDisposable so it can be disposed with
        // the presenter's other work.
        getCompositeDisposable().add(
                getDataManager().getLibraryExercises( (currentList == null) ? getDataManager().setNewFilterList() : currentList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<ExercisesCollection>() {
                            @Override
                            public void onNext(ExercisesCollection exercisesCollection) {
                                // Both an empty result and an error show the empty state; only
                                // errors are logged.
                                if(exercisesCollection.getExercises().isEmpty()){
                                    getMvpView().onEmptyList();
                                }
                                else{
                                    getMvpView().loadExercises(exercisesCollection.getExercises());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().onEmptyList();
                                Log.e("LIBRARY FETCH", e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void checkShouldUpdate(){
        if(getDataManager().getShouldUpdateLibrary()){
            // The flag is cleared before the reload is requested, so later onResume calls do not
            // reload again.
            getDataManager().setShouldUpdateLibrary(false);
            getMvpView().updateExercises();
        }
    }
}
