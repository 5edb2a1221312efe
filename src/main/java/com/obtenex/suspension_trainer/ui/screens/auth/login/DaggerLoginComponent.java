/*
 * Dagger wiring for the login screens. The builder needs the app-wide component and makes a
 * default LoginModule when none is given. initialize then chains providers so LoginFragment and
 * LoginResetFragment each receive a presenter built from the app's DataManager and a
 * CompositeDisposable. DoubleCheck caches the disposable and the presenter per component instance,
 * so both fragments injected by one component share one presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.BaseLoginFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragment;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginFragmentPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.auth.login.fragment.LoginResetFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private GetDataManagerProvider getDataManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Unscoped, so each get builds a new LoginFragmentPresenter. In this class it is read only by
   * the cached provider below.
   */
  private LoginFragmentPresenter_Factory loginFragmentPresenterProvider;

  private Provider<LoginFragmentContract.Presenter> providesLoginFragmentPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider is built from ones created before it, so the data manager and
    // disposable providers must exist before the presenter factory.
    this.getDataManagerProvider =
        new GetDataManagerProvider(builder.workoutAppComponent);

    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            LoginModule_ProvideCompositeDisposableFactory.create(builder.loginModule));

    this.loginFragmentPresenterProvider =
        LoginFragmentPresenter_Factory.create(
            getDataManagerProvider, provideCompositeDisposableProvider);

    this.providesLoginFragmentPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLoginFragmentPresenterFactory.create(
                builder.loginModule, loginFragmentPresenterProvider));
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(LoginResetFragment fragment) {
    injectLoginResetFragment(fragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseLoginFragment_MembersInjector.injectMPresenter(
        instance, providesLoginFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Goes through the same base-fragment injector as LoginFragment, so the reset fragment gets the
   * same cached presenter.
   */
  private LoginResetFragment injectLoginResetFragment(LoginResetFragment instance) {
    BaseLoginFragment_MembersInjector.injectMPresenter(
        instance, providesLoginFragmentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {}

    /**
     * LoginModule falls back to a new instance, but the app component has no default; build throws
     * IllegalStateException without it.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(
            WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected right away with a NullPointerException rather than being treated as
      // unset.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  private static class GetDataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    GetDataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    /**
     * A null DataManager from the app component throws NullPointerException with this message at
     * the point a presenter is built.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
