package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataHelper_Factory implements Factory<UserDataHelper> {
  private final Provider<Context> mContextProvider;

  public UserDataHelper_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UserDataHelper get() {
    return provideInstance(mContextProvider);
  }

  public static UserDataHelper provideInstance(Provider<Context> mContextProvider) {
    return new UserDataHelper(mContextProvider.get());
  }

  public static UserDataHelper_Factory create(Provider<Context> mContextProvider) {
    return new UserDataHelper_Factory(mContextProvider);
  }

  public static UserDataHelper newUserDataHelper(Context ctx) {
    return new UserDataHelper(ctx);
  }
}
