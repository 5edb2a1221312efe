/*
 * Supplies the preview-streaming presenter interface by passing a concrete
 * WorkoutPreviewStreamingPresenter through WorkoutModule. Control runs from get to
 * provideInstance, which requests a presenter from the provider, and then to the static proxy,
 * which calls the module and null-checks the result. A component can call the proxy directly with
 * a presenter it built, skipping the provider.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingContract;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutModule_ProvidePreviewStreamingPresenterFactory
        implements Factory<WorkoutPreviewStreamingContract.Presenter> {
    private final WorkoutModule module;

    /**
     * Source of the concrete presenter; this factory adds no caching, so whether instances repeat
     * depends on this provider.
     */
    private final Provider<WorkoutPreviewStreamingPresenter> presenterProvider;

    public WorkoutModule_ProvidePreviewStreamingPresenterFactory(
            WorkoutModule module, Provider<WorkoutPreviewStreamingPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public WorkoutPreviewStreamingContract.Presenter get() {
        return provideInstance(module, presenterProvider);
    }

    public static WorkoutPreviewStreamingContract.Presenter provideInstance(
            WorkoutModule module, Provider<WorkoutPreviewStreamingPresenter> presenterProvider) {
        return proxyProvidePreviewStreamingPresenter(module, presenterProvider.get());
    }

    public static WorkoutModule_ProvidePreviewStreamingPresenterFactory create(
            WorkoutModule module, Provider<WorkoutPreviewStreamingPresenter> presenterProvider) {
        return new WorkoutModule_ProvidePreviewStreamingPresenterFactory(module, presenterProvider);
    }

    /**
     * The module method returns its argument unchanged, so the result is the object passed in, now
     * typed as the contract; a null result throws NullPointerException.
     */
    public static WorkoutPreviewStreamingContract.Presenter proxyProvidePreviewStreamingPresenter(
            WorkoutModule instance, WorkoutPreviewStreamingPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.providePreviewStreamingPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
