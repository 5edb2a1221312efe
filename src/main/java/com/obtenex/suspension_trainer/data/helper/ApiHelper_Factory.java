/*
 * Dagger factory that builds an ApiHelper from a Retrofit provider. Each get asks the provider
 * again and wraps the result in a new helper, so any sharing of instances comes from the
 * component.
 */
package com.obtenex.suspension_trainer.data.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiHelper_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiHelper get() {
    return provideInstance(retrofitProvider);
  }

  public static ApiHelper provideInstance(Provider<Retrofit> retrofitProvider) {
    return new ApiHelper(retrofitProvider.get());
  }

  public static ApiHelper_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiHelper_Factory(retrofitProvider);
  }

  /**
   * Builds the helper straight from a ready Retrofit, skipping the provider.
   */
  public static ApiHelper newApiHelper(Retrofit retrofit) {
    return new ApiHelper(retrofit);
  }
}
