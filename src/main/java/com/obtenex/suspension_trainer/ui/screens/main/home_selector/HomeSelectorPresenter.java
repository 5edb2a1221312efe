/*
 * Drives the program selector: getPrograms passes the stored programs and category starts straight
 * to the view, and loadProgram makes a chosen program current, then ensures its levels and library
 * filters are stored before reporting the outcome. Missing data is fetched with RxJava on the io
 * scheduler and handled on the main thread, and each subscription is added to the shared
 * CompositeDisposable. The chain runs loadProgram, then an optional levels fetch, then
 * loadLibraryFilters with an optional filters fetch, and ends in onProgramLoaded with true, or
 * with false at the first failed fetch.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.util.Log;

import com.obtenex.suspension_trainer.base.BaseApiRepeatPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomeSelectorPresenter extends BaseApiRepeatPresenter<HomeSelectorContract.View>
                                   implements HomeSelectorContract.Presenter {

    @Inject
    public HomeSelectorPresenter(DataManager dataManager, CompositeDisposable disposable){
        super(dataManager, disposable);
    }


    @Override
    public void getPrograms() {
        // Synchronous: the view receives both lists within this same call.
        getMvpView().loadPrograms(getDataManager().getTrainingPrograms(), getDataManager().getCategoryChanges());
    }

    @Override
    public void loadProgram(int programId) {
        // Progress is shown before any work; onProgramLoaded later hides it.
        getMvpView().showLoading();
        if (programId != getDataManager().getCurrentTrainingProgramId()) {
            // Another program starts at its first week and workout, as HomeFragment.onProgramUpdated does
            getDataManager().setCurrentWeekIndex(0);
            getDataManager().setCurrentWorkoutNum(1);
        }
        // The new id is stored before isDefaultProgramId and the saved-program lookups below,
        // which read the data manager's state.
        getDataManager().setCurrentTrainingProgramId(programId);
        getDataManager().setShouldUpdateLibrary(true);
        // The default program is read from the single saved slot, and any other program by its id.
        TrainingProgram program =
                getDataManager().isDefaultProgramId() ? getDataManager().getSavedTrainingProgram() :
                                                        getDataManager().getSavedTrainingProgram(programId);
        // Levels are fetched when the program or its levels are not stored locally yet
        boolean fetch = program == null || !getDataManager().areLevelsPersisted();
        if (!fetch){
            loadLibraryFilters(programId);
        } else {
            // The program is saved by id before its levels are requested.
            getDataManager().saveTrainingProgram(programId);
            // The request runs on the io scheduler, and results arrive on the main thread, where
            // the view can be touched.
            getCompositeDisposable()
                    .add(getDataManager().getLevelsCollection("training_programs", programId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<LevelsCollection>() {
                                @Override
                                public void onNext(@NonNull LevelsCollection levelsCollection) {
                                    // Levels are saved before the filters step, which continues
                                    // the chain.
                                    getDataManager().saveLevels(programId, levelsCollection);
                                    loadLibraryFilters(programId);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Log.e("LEVELS FETCH", "ERROR");
                                    // A failed levels fetch reports false and skips the filters
                                    // step.
                                    getMvpView().onProgramLoaded(false);
                                }

                                @Override
                                public void onComplete() { }
                            }));
        }
    }

    @Override
    public void loadLibraryFilters(int programId) {
        // Filters are fetched only for a non-default program with none stored; otherwise the load
        // succeeds at once.
        boolean shouldFetchLibraryFilters = !getDataManager().isDefaultProgramId() &&
                                            getDataManager().getLibraryFilters() == null;

        if (!shouldFetchLibraryFilters){
            getMvpView().onProgramLoaded(true);
        } else {
            getCompositeDisposable().add(
                    getDataManager().getFilterCollection(programId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<Data.FilterCollection>() {
                                @Override
                                public void onNext(Data.FilterCollection libraryFilters) {
                                    // The filters are saved before success is reported.
                                    getDataManager().saveFilterCollection(programId, libraryFilters);
                                    getMvpView().onProgramLoaded(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed filters fetch reports false, while the program id
                                    // and levels set earlier stay stored.
                                    getMvpView().onProgramLoaded(false);
                                }

                                @Override
                                public void onComplete() {

                                }
                            })
            );
        }
    }
}
