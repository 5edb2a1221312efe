/*
 * Supplies TrainingProgramHelper instances to Dagger from a Context provider, building a new
 * helper on every get call.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingProgramHelper_Factory implements Factory<TrainingProgramHelper> {
  private final Provider<Context> contextProvider;

  public TrainingProgramHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainingProgramHelper get() {
    return provideInstance(contextProvider);
  }

  public static TrainingProgramHelper provideInstance(Provider<Context> contextProvider) {
    // The provider is queried on each call, not once when the factory is created.
    return new TrainingProgramHelper(contextProvider.get());
  }

  public static TrainingProgramHelper_Factory create(Provider<Context> contextProvider) {
    return new TrainingProgramHelper_Factory(contextProvider);
  }

  /**
   * Builds a helper from a given Context directly, bypassing the provider.
   */
  public static TrainingProgramHelper newTrainingProgramHelper(Context ctx) {
    return new TrainingProgramHelper(ctx);
  }
}
