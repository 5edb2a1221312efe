/*
 * Supplies PrefsHelper instances to a Dagger graph. create wraps a Context provider, and each
 * get() takes a Context from it and constructs a fresh PrefsHelper, with no caching in this class.
 * newPrefsHelper builds one directly from a given Context.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsHelper_Factory implements Factory<PrefsHelper> {
  private final Provider<Context> contextProvider;

  public PrefsHelper_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {  
    return provideInstance(contextProvider);
  }

  public static PrefsHelper provideInstance(Provider<Context> contextProvider) {
    return new PrefsHelper(contextProvider.get());
  }

  public static PrefsHelper_Factory create(Provider<Context> contextProvider) {  
    return new PrefsHelper_Factory(contextProvider);
  }

  public static PrefsHelper newPrefsHelper(Context context) {
    return new PrefsHelper(context);
  }
}
