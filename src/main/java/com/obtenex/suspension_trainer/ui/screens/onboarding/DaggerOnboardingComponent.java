/*
 * Builds the onboarding dependency graph and injects the presenter into OnboardingActivity. A
 * DataManager from the app-wide WorkoutAppComponent and a CompositeDisposable from
 * OnboardingModule feed the OnboardingPresenter factory. The module turns the factory's result
 * into the OnboardingContract.Presenter. The disposable and presenter providers are wrapped in
 * DoubleCheck, so each component instance creates them once and reuses them. The Builder needs
 * both the module and the app component before build, and initialize creates the providers in
 * dependency order.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.onboarding.fragment.OnboardingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerOnboardingComponent implements OnboardingComponent {
    private WorkoutAppComponentGetDataManager getDataManagerProvider;
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;
    private OnboardingPresenter_Factory onboardingPresenterProvider;
    private Provider<OnboardingContract.Presenter> providesOnboardingPresenterProvider;

    private DaggerOnboardingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Adapts the parent component's getDataManager into a Provider. DataManager is fetched
        // from the parent on each get rather than stored here.
        this.getDataManagerProvider = new WorkoutAppComponentGetDataManager(builder.workoutAppComponent);

        // DoubleCheck keeps the first value, so this component creates its CompositeDisposable
        // only once.
        this.provideCompositeDisposableProvider =
                DoubleCheck.provider(OnboardingModule_ProvideCompositeDisposableFactory.create(builder.onboardingModule));

        this.onboardingPresenterProvider =
                OnboardingPresenter_Factory.create(getDataManagerProvider, provideCompositeDisposableProvider);

        // Also cached: repeated inject calls on the same component hand out the same presenter
        // instance.
        this.providesOnboardingPresenterProvider =
                DoubleCheck.provider(
                        OnboardingModule_ProvidesOnboardingPresenterFactory.create(
                                builder.onboardingModule, onboardingPresenterProvider));
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        // The first get builds the presenter from its DataManager and disposable; later calls
        // return that instance.
        OnboardingActivity_MembersInjector.injectMPresenter(instance, providesOnboardingPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private OnboardingModule onboardingModule;
        private WorkoutAppComponent workoutAppComponent;

        private Builder() {
        }

        public OnboardingComponent build() {
            // Unset dependencies are caught here, at build, with the missing class named in the
            // message.
            if (onboardingModule == null) {
                throw new IllegalStateException(OnboardingModule.class.getCanonicalName() + " must be set");
            }
            if (workoutAppComponent == null) {
                throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOnboardingComponent(this);
        }

        public Builder onboardingModule(OnboardingModule onboardingModule) {
            // checkNotNull rejects an explicit null right at the setter, which is separate from
            // the unset case caught in build.
            this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
            return this;
        }

        public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
            return this;
        }
    }

    private static class WorkoutAppComponentGetDataManager implements Provider<DataManager> {
        private final WorkoutAppComponent workoutAppComponent;

        WorkoutAppComponentGetDataManager(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = workoutAppComponent;
        }

        @Override
        public DataManager get() {
            // A null DataManager from the parent component fails here with this message instead of
            // reaching the presenter.
            return Preconditions.checkNotNull(
                    workoutAppComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
