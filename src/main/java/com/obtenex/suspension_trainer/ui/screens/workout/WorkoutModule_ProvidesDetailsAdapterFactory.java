/*
 * Supplies the workout screen's details adapter through Dagger's Factory interface by calling the
 * module's provider method. The get, provideInstance and static proxy paths all end in one call to
 * providesDetailsAdapter. Its result is null-checked, so a null adapter fails at injection time
 * rather than later.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class is instantiated by Dagger to provide the {@link DetailsAdapter} returned by
 * {@link WorkoutModule#providesDetailsAdapter()}
 *
 */
public final class WorkoutModule_ProvidesDetailsAdapterFactory implements Factory<DetailsAdapter> {
  /**
   * Kept so that each get can call the module's provider method again; this factory holds no
   * adapter of its own.
   */
  private final WorkoutModule module;

  public WorkoutModule_ProvidesDetailsAdapterFactory(WorkoutModule module) {
    this.module = module;
  }

  @Override
  public DetailsAdapter get() {
    return provideInstance(module);
  }

  public static DetailsAdapter provideInstance(WorkoutModule module) {
    return proxyProvidesDetailsAdapter(module);
  }

  public static WorkoutModule_ProvidesDetailsAdapterFactory create(WorkoutModule module) {
    return new WorkoutModule_ProvidesDetailsAdapterFactory(module);
  }

  public static DetailsAdapter proxyProvidesDetailsAdapter(WorkoutModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDetailsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
