/*
 * Dagger factory for CompletionHelper. get() takes a Context from the provider and builds a new
 * helper on every call, while newCompletionHelper builds one from a Context passed in directly.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletionHelper_Factory implements Factory<CompletionHelper> {
  private final Provider<Context> appContextProvider;

  public CompletionHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CompletionHelper get() {
    return provideInstance(appContextProvider);
  }

  public static CompletionHelper provideInstance(Provider<Context> appContextProvider) {
    return new CompletionHelper(appContextProvider.get());
  }

  /**
   * create only wraps the provider; nothing is built until get() is called.
   */
  public static CompletionHelper_Factory create(Provider<Context> appContextProvider) {
    return new CompletionHelper_Factory(appContextProvider);
  }

  public static CompletionHelper newCompletionHelper(Context appContext) {
    return new CompletionHelper(appContext);
  }
}
