/*
 * Builds DataManager instances for Dagger from twelve providers, one for the Context and one for
 * each data helper. An instance made by create or by the constructor keeps the providers, and each
 * get call hands them to provideInstance. provideInstance asks every provider for its value and
 * passes the values to the DataManager constructor, so every call yields a new DataManager.
 * newDataManager skips the providers and takes values that are already resolved. All four paths
 * pass the arguments in the same order, and that order must match DataManager's constructor
 * parameters.
 */
package com.obtenex.suspension_trainer.data;

import android.content.Context;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the DataManager binding is obtained through get.
 */
public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * The providers are stored, not resolved, so nothing is built until get is called; whether a
   * provider hands back a shared or a fresh helper depends on that provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IPrefsHelper> prefsHelperProvider;

  private final Provider<ITrainingProgramHelper> programHelperProvider;

  private final Provider<IMediaHelper> mediaHelperProvider;

  private final Provider<IApiHelper> apiHelperProvider;

  private final Provider<ITrainerAudioHelper> audioHelperProvider;

  private final Provider<IUserDataHelper> userHelperProvider;

  private final Provider<ICacheHelper> cacheHelperProvider;

  private final Provider<IBeatsHelper> beatsHelperProvider;

  private final Provider<ICompletionHelper> completionHelperProvider;

  private final Provider<IFilterParamHelper> filterParamHelperProvider;

  private final Provider<IContainerHelper> containerHelperProvider;

  /**
   * Keeps the twelve providers as given and does no null checks, so a null provider only fails
   * later, with a NullPointerException when provideInstance calls get on it.
   */
  public DataManager_Factory(
      Provider<Context> contextProvider,
      Provider<IPrefsHelper> prefsHelperProvider,
      Provider<ITrainingProgramHelper> programHelperProvider,
      Provider<IMediaHelper> mediaHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<ITrainerAudioHelper> audioHelperProvider,
      Provider<IUserDataHelper> userHelperProvider,
      Provider<ICacheHelper> cacheHelperProvider,
      Provider<IBeatsHelper> beatsHelperProvider,
      Provider<ICompletionHelper> completionHelperProvider,
      Provider<IFilterParamHelper> filterParamHelperProvider,
      Provider<IContainerHelper> containerHelperProvider) {
    this.contextProvider = contextProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.programHelperProvider = programHelperProvider;
    this.mediaHelperProvider = mediaHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.audioHelperProvider = audioHelperProvider;
    this.userHelperProvider = userHelperProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.beatsHelperProvider = beatsHelperProvider;
    this.completionHelperProvider = completionHelperProvider;
    this.filterParamHelperProvider = filterParamHelperProvider;
    this.containerHelperProvider = containerHelperProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so the instance path and the static
   * path build objects the same way.
   */
  @Override
  public DataManager get() {
    return provideInstance(
        contextProvider,
        prefsHelperProvider,
        programHelperProvider,
        mediaHelperProvider,
        apiHelperProvider,
        audioHelperProvider,
        userHelperProvider,
        cacheHelperProvider,
        beatsHelperProvider,
        completionHelperProvider,
        filterParamHelperProvider,
        containerHelperProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in parameter order,
   * context first and container helper last; a provider that throws stops the build before
   * DataManager is constructed.
   */
  public static DataManager provideInstance(
      Provider<Context> contextProvider,
      Provider<IPrefsHelper> prefsHelperProvider,
      Provider<ITrainingProgramHelper> programHelperProvider,
      Provider<IMediaHelper> mediaHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<ITrainerAudioHelper> audioHelperProvider,
      Provider<IUserDataHelper> userHelperProvider,
      Provider<ICacheHelper> cacheHelperProvider,
      Provider<IBeatsHelper> beatsHelperProvider,
      Provider<ICompletionHelper> completionHelperProvider,
      Provider<IFilterParamHelper> filterParamHelperProvider,
      Provider<IContainerHelper> containerHelperProvider) {
    return new DataManager(
        contextProvider.get(),
        prefsHelperProvider.get(),
        programHelperProvider.get(),
        mediaHelperProvider.get(),
        apiHelperProvider.get(),
        audioHelperProvider.get(),
        userHelperProvider.get(),
        cacheHelperProvider.get(),
        beatsHelperProvider.get(),
        completionHelperProvider.get(),
        filterParamHelperProvider.get(),
        containerHelperProvider.get());
  }

  /**
   * Static entry that only wraps the providers in a new factory; no provider is called here.
   */
  public static DataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<IPrefsHelper> prefsHelperProvider,
      Provider<ITrainingProgramHelper> programHelperProvider,
      Provider<IMediaHelper> mediaHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<ITrainerAudioHelper> audioHelperProvider,
      Provider<IUserDataHelper> userHelperProvider,
      Provider<ICacheHelper> cacheHelperProvider,
      Provider<IBeatsHelper> beatsHelperProvider,
      Provider<ICompletionHelper> completionHelperProvider,
      Provider<IFilterParamHelper> filterParamHelperProvider,
      Provider<IContainerHelper> containerHelperProvider) {
    return new DataManager_Factory(
        contextProvider,
        prefsHelperProvider,
        programHelperProvider,
        mediaHelperProvider,
        apiHelperProvider,
        audioHelperProvider,
        userHelperProvider,
        cacheHelperProvider,
        beatsHelperProvider,
        completionHelperProvider,
        filterParamHelperProvider,
        containerHelperProvider);
  }

  /**
   * Builds a DataManager straight from already resolved values, for callers that hold the helpers
   * rather than providers; the arguments reach the constructor in the same order as in
   * provideInstance.
   */
  public static DataManager newDataManager(
      Context context,
      IPrefsHelper prefsHelper,
      ITrainingProgramHelper programHelper,
      IMediaHelper mediaHelper,
      IApiHelper apiHelper,
      ITrainerAudioHelper audioHelper,
      IUserDataHelper userHelper,
      ICacheHelper cacheHelper,
      IBeatsHelper beatsHelper,
      ICompletionHelper completionHelper,
      IFilterParamHelper filterParamHelper,
      IContainerHelper containerHelper) {
    return new DataManager(
        context,
        prefsHelper,
        programHelper,
        mediaHelper,
        apiHelper,
        audioHelper,
        userHelper,
        cacheHelper,
        beatsHelper,
        completionHelper,
        filterParamHelper,
        containerHelper);
  }
}
