/*
 * Wires the bottle screen's dependencies and injects them into BottleActivity. The Builder
 * requires a BottleModule and a WorkoutAppComponent. initialize then links providers so the
 * DataManager comes from the app component, while the CompositeDisposable and the presenter come
 * from the module. inject hands the presenter to the activity.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerBottleComponent implements BottleComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private BottlePresenter_Factory bottlePresenterProvider;

  private Provider<BottleContract.Presenter> providesPresenterProvider;

  private GetDataManagerProvider getDataManagerProvider;

  /**
   * All providers are set up once here, so each component instance keeps its own graph.
   */
  private DaggerBottleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The data manager and disposable providers are assigned first because the presenter factory
    // below captures their current values when it is created.
    this.getDataManagerProvider =
        new GetDataManagerProvider(builder.workoutAppComponent);

    // DoubleCheck memoizes, so one CompositeDisposable is created per component and reused.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            BottleModule_ProvideCompositeDisposableFactory.create(builder.bottleModule));

    // This unscoped factory is read only through providesPresenterProvider, whose DoubleCheck
    // means it builds at most one presenter per component.
    this.bottlePresenterProvider =
        BottlePresenter_Factory.create(
            getDataManagerProvider, provideCompositeDisposableProvider);

    // The presenter is memoized too, so repeated inject calls on this component give the same
    // presenter instance.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            BottleModule_ProvidesPresenterFactory.create(
                builder.bottleModule, bottlePresenterProvider));
  }

  @Override
  public void inject(BottleActivity bottleActivity) {
    injectBottleActivity(bottleActivity);
  }

  private BottleActivity injectBottleActivity(BottleActivity instance) {
    BottleActivity_MembersInjector.injectMPresenter(
        instance, providesPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BottleModule bottleModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {}

    public BottleComponent build() {
      // Missing dependencies fail here at build time instead of as a null at the first injection.
      if (bottleModule == null) {
        throw new IllegalStateException(BottleModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(
            WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBottleComponent(this);
    }

    public Builder bottleModule(BottleModule bottleModule) {
      // A null module is rejected as soon as it is set, with a NullPointerException from
      // Preconditions.
      this.bottleModule = Preconditions.checkNotNull(bottleModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's getDataManager to a Provider and asks for the data manager again on
   * each get.
   */
  private static class GetDataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    GetDataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      // A null DataManager from the app component throws a NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
