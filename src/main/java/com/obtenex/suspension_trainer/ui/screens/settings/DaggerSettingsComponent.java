/*
 * Dagger component that wires the settings screen. The Builder collects a SettingsModule and the
 * app-wide WorkoutAppComponent. initialize chains providers from DataManager to one scoped
 * SettingsFragmentContract.Presenter, and inject hands that presenter to a SettingsFragment.
 * Instances are made only through the Builder, whose build fails if either dependency is missing.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragmentPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private GetDataManagerProvider getDataManagerProvider;

  private SettingsFragmentPresenter_Factory settingsFragmentPresenterProvider;

  private Provider<SettingsFragmentContract.Presenter> providesSettingsFragmentPresenterProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are built in dependency order: DataManager first, then the presenter factory that
    // needs it, then the scoped wrapper around that factory.
    this.getDataManagerProvider =
        new GetDataManagerProvider(builder.workoutAppComponent);

    this.settingsFragmentPresenterProvider =
        SettingsFragmentPresenter_Factory.create(getDataManagerProvider);

    // DoubleCheck creates the presenter on the first get and returns that same instance
    // afterwards, so every fragment this component injects shares one presenter.
    this.providesSettingsFragmentPresenterProvider =
        DoubleCheck.provider(
            SettingsModule_ProvidesSettingsFragmentPresenterFactory.create(
                builder.settingsModule, settingsFragmentPresenterProvider));
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // Writes the presenter into the fragment's mPresenter field, so the fragment must be injected
    // before it uses that field.
    SettingsFragment_MembersInjector.injectMPresenter(
        instance, providesSettingsFragmentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {}

    public SettingsComponent build() {
      // A missing dependency fails here, with its class name in the message, rather than later
      // during injection.
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(
            WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Passing null to either setter throws NullPointerException at once.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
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

    @Override
    public DataManager get() {
      // The DataManager is requested from the app component on each get; a null answer throws
      // NullPointerException.
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
