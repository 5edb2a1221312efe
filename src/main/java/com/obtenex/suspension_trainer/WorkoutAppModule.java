/*
 * Binds the data layer's interfaces to their concrete helpers and exposes the application as the
 * Context that everything else is built from. Each binding method simply returns its argument
 * typed as the interface; the concrete helper is constructed elsewhere from its own dependencies
 * and handed in. @Singleton on the bindings makes the component cache each result, so one helper
 * object serves the whole app. provideContext is unscoped, but it always returns the same stored
 * application.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.IDataManager;
import com.obtenex.suspension_trainer.data.helper.ApiHelper;
import com.obtenex.suspension_trainer.data.helper.BeatsHelper;
import com.obtenex.suspension_trainer.data.helper.CacheHelper;
import com.obtenex.suspension_trainer.data.helper.CompletionHelper;
import com.obtenex.suspension_trainer.data.helper.ContainerHelper;
import com.obtenex.suspension_trainer.data.helper.FilterParamHelper;
import com.obtenex.suspension_trainer.data.helper.IApiHelper;
import com.obtenex.suspension_trainer.data.helper.IBeatsHelper;
import com.obtenex.suspension_trainer.data.helper.ICacheHelper;
import com.obtenex.suspension_trainer.data.helper.ICompletionHelper;
import com.obtenex.suspension_trainer.data.helper.IContainerHelper;
import com.obtenex.suspension_trainer.data.helper.IFilterParamHelper;
import com.obtenex.suspension_trainer.data.helper.IMediaHelper;
import com.obtenex.suspension_trainer.data.helper.IPrefsHelper;
import com.obtenex.suspension_trainer.data.helper.ITrainerAudioHelper;
import com.obtenex.suspension_trainer.data.helper.ITrainingProgramHelper;
import com.obtenex.suspension_trainer.data.helper.IUserDataHelper;
import com.obtenex.suspension_trainer.data.helper.MediaHelper;
import com.obtenex.suspension_trainer.data.helper.PrefsHelper;
import com.obtenex.suspension_trainer.data.helper.TrainerAudioHelper;
import com.obtenex.suspension_trainer.data.helper.TrainingProgramHelper;
import com.obtenex.suspension_trainer.data.helper.UserDataHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application module: the application context and the data layer's helpers.
 */
@Module
public class WorkoutAppModule {
    /**
     * Set once in the constructor. Every Context-taking helper, and the network module, receives
     * this object.
     */
    private final WorkoutApplication mApplication;

    public WorkoutAppModule(WorkoutApplication application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    IDataManager provideDataManager(DataManager dataManager) {
        return dataManager;
    }

    @Provides
    @Singleton
    IPrefsHelper providePrefsHelper(PrefsHelper prefsHelper) {
        return prefsHelper;
    }

    @Provides
    @Singleton
    ITrainingProgramHelper provideTrainingProgramHelper(TrainingProgramHelper trainingProgramHelper) {
        return trainingProgramHelper;
    }

    @Provides
    @Singleton
    IMediaHelper provideMediaHelper(MediaHelper mediaHelper) {
        return mediaHelper;
    }

    @Provides
    @Singleton
    IApiHelper provideApiHelper(ApiHelper apiHelper) {
        return apiHelper;
    }

    @Provides
    @Singleton
    ITrainerAudioHelper provideTrainerAudioHelper(TrainerAudioHelper trainerAudioHelper) {
        return trainerAudioHelper;
    }

    @Provides
    @Singleton
    IUserDataHelper provideUserDataHelper(UserDataHelper userDataHelper) {
        return userDataHelper;
    }

    @Provides
    @Singleton
    ICacheHelper provideCacheHelper(CacheHelper cacheHelper) {
        return cacheHelper;
    }

    @Provides
    @Singleton
    IBeatsHelper provideBeatsHelper(BeatsHelper beatsHelper) {
        return beatsHelper;
    }

    @Provides
    @Singleton
    ICompletionHelper provideCompletionHelper(CompletionHelper completionHelper) {
        return completionHelper;
    }

    @Provides
    @Singleton
    IFilterParamHelper provideFilterParamHelper(FilterParamHelper filterParamHelper) {
        return filterParamHelper;
    }

    @Provides
    @Singleton
    IContainerHelper provideContainerHelper(ContainerHelper containerHelper) {
        return containerHelper;
    }
}
