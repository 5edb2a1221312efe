/*
 * Supplies UserDataHelper instances to Dagger from a Context provider, building a new helper on
 * every get call.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataHelper_Factory implements Factory<UserDataHelper> {
  private final Provider<Context> contextProvider;

  public UserDataHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataHelper get() {
    return provideInstance(contextProvider);
  }

  public static UserDataHelper provideInstance(Provider<Context> contextProvider) {
    // The provider is queried on each call, so each helper gets the Context the provider returns
    // at that time.
    return new UserDataHelper(contextProvider.get());
  }

  public static UserDataHelper_Factory create(Provider<Context> contextProvider) {
    return new UserDataHelper_Factory(contextProvider);
  }

  /**
   * Direct construction path that takes a Context instead of a provider.
   */
  public static UserDataHelper newUserDataHelper(Context ctx) {
    return new UserDataHelper(ctx);
  }
}
