/*
 * Dagger factory for BeatsHelper. It draws a Context from its provider on every get and returns a
 * new helper each time, so each instance keeps its own workout cache unless the component scopes
 * it.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeatsHelper_Factory implements Factory<BeatsHelper> {
  private final Provider<Context> contextProvider;

  public BeatsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeatsHelper get() {
    return provideInstance(contextProvider);
  }

  public static BeatsHelper provideInstance(Provider<Context> contextProvider) {
    return new BeatsHelper(contextProvider.get());
  }

  public static BeatsHelper_Factory create(Provider<Context> contextProvider) {
    return new BeatsHelper_Factory(contextProvider);
  }

  /**
   * Builds the helper straight from a Context, skipping the provider.
   */
  public static BeatsHelper newBeatsHelper(Context context) {
    return new BeatsHelper(context);
  }
}
