/*
 * Provides TrainerAudioHelper instances to a Dagger graph. create wraps a Context provider, get()
 * asks that provider for a Context and constructs a new helper on every call, and
 * newTrainerAudioHelper builds one from a Context passed in. Each instance keeps its own
 * mTrainerAudio cache, so helpers obtained separately do not share loaded audio.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerAudioHelper_Factory implements Factory<TrainerAudioHelper> {
  private final Provider<Context> contextProvider;

  public TrainerAudioHelper_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainerAudioHelper get() {  
    return provideInstance(contextProvider);
  }

  public static TrainerAudioHelper provideInstance(Provider<Context> contextProvider) {
    return new TrainerAudioHelper(contextProvider.get());
  }

  public static TrainerAudioHelper_Factory create(Provider<Context> contextProvider) {  
    return new TrainerAudioHelper_Factory(contextProvider);
  }

  public static TrainerAudioHelper newTrainerAudioHelper(Context context) {
    return new TrainerAudioHelper(context);
  }
}
