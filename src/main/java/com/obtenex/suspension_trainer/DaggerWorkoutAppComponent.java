/*
 * Builds the application's object graph by wiring provider objects together. Builder collects the
 * two modules, the private constructor runs initialize once, and initialize chains the factories
 * so that every helper and the DataManager draw on the same Context, Retrofit and
 * HttpProxyCacheServer providers. Each module binding is wrapped in DoubleCheck, so its value is
 * created on the first get() and then reused for the component's lifetime. Nothing is built
 * eagerly: getDataManager() and proxy() are the calls that trigger construction. The provider
 * fields are written only during initialize.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.DataManager_Factory;
import com.obtenex.suspension_trainer.data.helper.ApiHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.BeatsHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.CacheHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.CompletionHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.ContainerHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.FilterParamHelper_Factory;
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
import com.obtenex.suspension_trainer.data.helper.MediaHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.PrefsHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.TrainerAudioHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.TrainingProgramHelper_Factory;
import com.obtenex.suspension_trainer.data.helper.UserDataHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWorkoutAppComponent implements WorkoutAppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() asks the module again; the module hands back the
   * same application object every time.
   */
  private WorkoutAppModule_ProvideContextFactory provideContextProvider;

  /**
   * Fields come in pairs: the *_Factory field builds the concrete helper, and the matching
   * provide*Provider field passes it through the module and caches the result.
   */
  private PrefsHelper_Factory prefsHelperProvider;

  private Provider<IPrefsHelper> providePrefsHelperProvider;

  private TrainingProgramHelper_Factory trainingProgramHelperProvider;

  private Provider<ITrainingProgramHelper> provideTrainingProgramHelperProvider;

  /**
   * The media helper factory, the cache helper factory and proxy() all draw on this one cached
   * provider, so they share one cache server.
   */
  private Provider<HttpProxyCacheServer> provideHttpProxyCacheServerProvider;

  private MediaHelper_Factory mediaHelperProvider;

  private Provider<IMediaHelper> provideMediaHelperProvider;

  /**
   * Only the ApiHelper factory consumes this.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private ApiHelper_Factory apiHelperProvider;

  private Provider<IApiHelper> provideApiHelperProvider;

  private TrainerAudioHelper_Factory trainerAudioHelperProvider;

  private Provider<ITrainerAudioHelper> provideTrainerAudioHelperProvider;

  private UserDataHelper_Factory userDataHelperProvider;

  private Provider<IUserDataHelper> provideUserDataHelperProvider;

  private CacheHelper_Factory cacheHelperProvider;

  private Provider<ICacheHelper> provideCacheHelperProvider;

  private BeatsHelper_Factory beatsHelperProvider;

  private Provider<IBeatsHelper> provideBeatsHelperProvider;

  private CompletionHelper_Factory completionHelperProvider;

  private Provider<ICompletionHelper> provideCompletionHelperProvider;

  private FilterParamHelper_Factory filterParamHelperProvider;

  private Provider<IFilterParamHelper> provideFilterParamHelperProvider;

  private ContainerHelper_Factory containerHelperProvider;

  private Provider<IContainerHelper> provideContainerHelperProvider;

  /**
   * Top of the graph: its factory takes the Context provider plus the eleven cached helper
   * providers.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Reachable only through Builder.build(), which ensures that workoutAppModule and netModule are
   * non-null before initialize reads them.
   */
  private DaggerWorkoutAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. A factory keeps the provider object it is given at create time, so a
    // field must be assigned before a later line hands it on. Moving a line below its first use
    // would capture null, which fails on the first get().
    this.provideContextProvider =
        WorkoutAppModule_ProvideContextFactory.create(builder.workoutAppModule);
    this.prefsHelperProvider = PrefsHelper_Factory.create(provideContextProvider);
    // DoubleCheck makes the module's providePrefsHelper run at most once, so DataManager and any
    // other consumer share one IPrefsHelper.
    this.providePrefsHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvidePrefsHelperFactory.create(
                builder.workoutAppModule, prefsHelperProvider));
    this.trainingProgramHelperProvider =
        TrainingProgramHelper_Factory.create(provideContextProvider);
    this.provideTrainingProgramHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideTrainingProgramHelperFactory.create(
                builder.workoutAppModule, trainingProgramHelperProvider));
    // One cache server per component, built from the application context on first demand.
    this.provideHttpProxyCacheServerProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpProxyCacheServerFactory.create(
                builder.netModule, provideContextProvider));
    this.mediaHelperProvider =
        MediaHelper_Factory.create(provideContextProvider, provideHttpProxyCacheServerProvider);
    this.provideMediaHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideMediaHelperFactory.create(
                builder.workoutAppModule, mediaHelperProvider));
    // Retrofit is built once, and it reads the base URL from resources at that moment.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideContextProvider));
    this.apiHelperProvider = ApiHelper_Factory.create(provideRetrofitProvider);
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideApiHelperFactory.create(
                builder.workoutAppModule, apiHelperProvider));
    this.trainerAudioHelperProvider = TrainerAudioHelper_Factory.create(provideContextProvider);
    this.provideTrainerAudioHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideTrainerAudioHelperFactory.create(
                builder.workoutAppModule, trainerAudioHelperProvider));
    this.userDataHelperProvider = UserDataHelper_Factory.create(provideContextProvider);
    this.provideUserDataHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideUserDataHelperFactory.create(
                builder.workoutAppModule, userDataHelperProvider));
    // The cache helper receives the same cached proxy-server provider as the media helper.
    this.cacheHelperProvider = CacheHelper_Factory.create(provideHttpProxyCacheServerProvider);
    this.provideCacheHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideCacheHelperFactory.create(
                builder.workoutAppModule, cacheHelperProvider));
    this.beatsHelperProvider = BeatsHelper_Factory.create(provideContextProvider);
    this.provideBeatsHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideBeatsHelperFactory.create(
                builder.workoutAppModule, beatsHelperProvider));
    this.completionHelperProvider = CompletionHelper_Factory.create(provideContextProvider);
    this.provideCompletionHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideCompletionHelperFactory.create(
                builder.workoutAppModule, completionHelperProvider));
    this.filterParamHelperProvider = FilterParamHelper_Factory.create(provideContextProvider);
    this.provideFilterParamHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideFilterParamHelperFactory.create(
                builder.workoutAppModule, filterParamHelperProvider));
    this.containerHelperProvider = ContainerHelper_Factory.create(provideContextProvider);
    this.provideContainerHelperProvider =
        DoubleCheck.provider(
            WorkoutAppModule_ProvideContainerHelperFactory.create(
                builder.workoutAppModule, containerHelperProvider));
    // DataManager is cached as well, so repeated getDataManager() calls return one object sitting
    // over one set of cached helpers.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideContextProvider,
                providePrefsHelperProvider,
                provideTrainingProgramHelperProvider,
                provideMediaHelperProvider,
                provideApiHelperProvider,
                provideTrainerAudioHelperProvider,
                provideUserDataHelperProvider,
                provideCacheHelperProvider,
                provideBeatsHelperProvider,
                provideCompletionHelperProvider,
                provideFilterParamHelperProvider,
                provideContainerHelperProvider));
  }

  @Override
  public void inject(WorkoutApplication app) {}

  @Override
  public DataManager getDataManager() {
    // The first call triggers construction; later calls return the same instance.
    return dataManagerProvider.get();
  }

  @Override
  public HttpProxyCacheServer proxy() {
    // Returns the same cached instance that the media and cache helper factories are built with.
    return provideHttpProxyCacheServerProvider.get();
  }

  /**
   * Collects the modules before construction. Setters may be called in any order and more than
   * once; the last value wins.
   */
  public static final class Builder {
    private WorkoutAppModule workoutAppModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * workoutAppModule is required because it holds the application. NetModule has a no-argument
     * constructor, so a missing one is replaced by a fresh instance.
     */
    public WorkoutAppComponent build() {
      if (workoutAppModule == null) {
        throw new IllegalStateException(WorkoutAppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerWorkoutAppComponent(this);
    }

    public Builder workoutAppModule(WorkoutAppModule workoutAppModule) {
      // Null is refused here with a NullPointerException, so build() only has to check for a
      // module that was never set.
      this.workoutAppModule = Preconditions.checkNotNull(workoutAppModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
