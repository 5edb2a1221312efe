/*
 * Dagger factory for FilterParamHelper. get() takes a Context from the provider and builds a new
 * helper on each call; newFilterParamHelper takes the Context directly.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterParamHelper_Factory implements Factory<FilterParamHelper> {
  private final Provider<Context> contextProvider;

  public FilterParamHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterParamHelper get() {
    return provideInstance(contextProvider);
  }

  public static FilterParamHelper provideInstance(Provider<Context> contextProvider) {
    return new FilterParamHelper(contextProvider.get());
  }

  /**
   * Only stores the provider; helpers are built later by get().
   */
  public static FilterParamHelper_Factory create(Provider<Context> contextProvider) {
    return new FilterParamHelper_Factory(contextProvider);
  }

  public static FilterParamHelper newFilterParamHelper(Context appContext) {
    return new FilterParamHelper(appContext);
  }
}
