/*
 * Builds a DetailsAdapter on each get by calling the module's providesExerciseDetailsAdapter
 * through provideInstance and proxyProvidesExerciseDetailsAdapter. The factory stores no adapter,
 * so every get yields a new one.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseModule_ProvidesExerciseDetailsAdapterFactory implements Factory<DetailsAdapter> {
  /**
   * The module whose activity supplies the resources each adapter is built with.
   */
  private final ExerciseModule module;

  public ExerciseModule_ProvidesExerciseDetailsAdapterFactory(ExerciseModule module) {
    this.module = module;
  }

  @Override
  public DetailsAdapter get() {
    return provideInstance(module);
  }

  public static DetailsAdapter provideInstance(ExerciseModule module) {
    return proxyProvidesExerciseDetailsAdapter(module);
  }

  public static ExerciseModule_ProvidesExerciseDetailsAdapterFactory create(ExerciseModule module) {
    return new ExerciseModule_ProvidesExerciseDetailsAdapterFactory(module);
  }

  public static DetailsAdapter proxyProvidesExerciseDetailsAdapter(ExerciseModule instance) {
    // Rejects a null adapter with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesExerciseDetailsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
