/*
 * Builds the paywall object graph and fills fields on the paywall screens. The Builder collects
 * the modules and the parent WorkoutAppComponent, and build must succeed before any inject call.
 * The constructor wires every provider once in initialize, and each inject method then writes
 * fields on an activity or fragment. DataManager always comes from the parent through a
 * null-checked provider. The offer presenter, paywall presenter and CompositeDisposable are
 * wrapped in DoubleCheck, so one component hands out a single shared object of each. The pager
 * adapter and fragment presenter are built fresh on each inject call.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.DiscoveryPagerAdapter;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentPresenter;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule_ProvidesOfferPresenterFactory;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPaywallComponent implements PaywallComponent {
    private PaywallFragmentModule paywallFragmentModule;

    private PaywallModule paywallModule;

    private WorkoutAppComponent workoutAppComponent;

    /**
     * Adapts the parent component to Provider, so factories can pull DataManager lazily each time
     * they call get.
     */
    private WorkoutAppComponentDataManagerProvider getDataManagerProvider;

    private PaywallOfferPresenter_Factory paywallOfferPresenterProvider;

    /**
     * Wrapped in DoubleCheck, so the first get creates the offer presenter and later calls on this
     * component return that same instance.
     */
    private Provider<PaywallOfferContract.Presenter> providesOfferPresenterProvider;

    /**
     * Scoped to this component: one CompositeDisposable, shared by the paywall presenter built
     * below.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private PaywallPresenter_Factory paywallPresenterProvider;

    private Provider<PaywallContract.Presenter> providesPaywallPresenterProvider;

    private DaggerPaywallComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new adapter on every call from the fragment held by PaywallModule;
     * proxyProvidesFragment throws NullPointerException if that fragment is null.
     */
    private DiscoveryPagerAdapter getDiscoveryPagerAdapter() {
        return PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory
            .proxyProvidesDiscoveryPagerAdapter(
                paywallFragmentModule,
                PaywallModule_ProvidesFragmentFactory.proxyProvidesFragment(paywallModule));
    }

    /**
     * Creates a new presenter per call; a null DataManager from the parent fails here with
     * NullPointerException rather than later inside the presenter.
     */
    private PaywallFragmentPresenter getPaywallFragmentPresenter() {
        return new PaywallFragmentPresenter(
            Preconditions.checkNotNull(
                workoutAppComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters: each provider is built from the ones assigned above it. The DataManager
     * provider must exist before both presenter factories that read it, and the disposable
     * provider before the paywall presenter factory.
     */
    private void initialize(Builder builder) {

        this.paywallFragmentModule = builder.paywallFragmentModule;
        this.paywallModule = builder.paywallModule;
        this.workoutAppComponent = builder.workoutAppComponent;
        this.getDataManagerProvider =
            new WorkoutAppComponentDataManagerProvider(builder.workoutAppComponent);
        this.paywallOfferPresenterProvider =
            PaywallOfferPresenter_Factory.create(getDataManagerProvider);
        this.providesOfferPresenterProvider =
            DoubleCheck.provider(
                PaywallPopupModule_ProvidesOfferPresenterFactory.create(
                    builder.paywallPopupModule, paywallOfferPresenterProvider));
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                PaywallModule_ProvideCompositeDisposableFactory.create(builder.paywallModule));
        // This factory is unscoped and builds a new PaywallPresenter on each get; only the
        // DoubleCheck wrapper on the next statement makes it a single instance.
        this.paywallPresenterProvider =
            PaywallPresenter_Factory.create(getDataManagerProvider, provideCompositeDisposableProvider);
        this.providesPaywallPresenterProvider =
            DoubleCheck.provider(
                PaywallModule_ProvidesPaywallPresenterFactory.create(
                    builder.paywallModule, paywallPresenterProvider));
    }

    @Override
    public void inject(PaywallFragment fragment) {
        injectPaywallFragment(fragment);
    }

    @Override
    public void inject(PaywallOfferFragment fragment) {
        injectPaywallOfferFragment(fragment);
    }

    @Override
    public void inject(PaywallActivity activity) {
        injectPaywallActivity(activity);
    }

    /**
     * Both values are new objects for each fragment injected, unlike the scoped presenters used by
     * the other two inject methods.
     */
    private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
        PaywallFragment_MembersInjector.injectMAdapter(instance, getDiscoveryPagerAdapter());
        PaywallFragment_MembersInjector.injectMPaywallPresenter(
            instance, getPaywallFragmentPresenter());
        return instance;
    }

    private PaywallOfferFragment injectPaywallOfferFragment(PaywallOfferFragment instance) {
        // Calls get on the scoped provider, so every PaywallOfferFragment injected by this
        // component receives the same presenter.
        PaywallOfferFragment_MembersInjector.injectMPresenter(instance, providesOfferPresenterProvider.get());
        return instance;
    }

    private PaywallActivity injectPaywallActivity(PaywallActivity instance) {
        // The activity gets the single scoped paywall presenter, the same object any later get on
        // this provider returns.
        PaywallActivity_MembersInjector.injectMPresenter(instance, providesPaywallPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PaywallFragmentModule paywallFragmentModule;

        private PaywallModule paywallModule;

        private WorkoutAppComponent workoutAppComponent;

        private PaywallPopupModule paywallPopupModule;

        private Builder() {}

        /**
         * Optional modules with no-argument constructors are created when absent. PaywallModule
         * and WorkoutAppComponent have no default and throw IllegalStateException when missing;
         * for example, builder().workoutAppComponent(c).build() throws because no PaywallModule
         * was given.
         */
        public PaywallComponent build() {
            if (paywallFragmentModule == null) {
                this.paywallFragmentModule = new PaywallFragmentModule();
            }
            if (paywallModule == null) {
                throw new IllegalStateException(PaywallModule.class.getCanonicalName() + " must be set");
            }
            if (paywallPopupModule == null) {
                this.paywallPopupModule = new PaywallPopupModule();
            }
            if (workoutAppComponent == null) {
                throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPaywallComponent(this);
        }

        public Builder paywallModule(PaywallModule paywallModule) {
            // Each setter rejects null at once, so a null argument fails at the setter, not later
            // in build.
            this.paywallModule = Preconditions.checkNotNull(paywallModule);
            return this;
        }

        public Builder paywallFragmentModule(PaywallFragmentModule paywallFragmentModule) {
            this.paywallFragmentModule = Preconditions.checkNotNull(paywallFragmentModule);
            return this;
        }

        public Builder paywallPopupModule(PaywallPopupModule paywallPopupModule) {
            this.paywallPopupModule = Preconditions.checkNotNull(paywallPopupModule);
            return this;
        }

        public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
            return this;
        }
    }

    /**
     * Reads DataManager from the parent on every get without caching it, and throws
     * NullPointerException if the parent returns null.
     */
    private static class WorkoutAppComponentDataManagerProvider implements Provider<DataManager> {
        private final WorkoutAppComponent workoutAppComponent;

        WorkoutAppComponentDataManagerProvider(WorkoutAppComponent workoutAppComponent) {
            this.workoutAppComponent = workoutAppComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                workoutAppComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    @Override
    public void inject(RegisterFragment fragment) {

    }
}
