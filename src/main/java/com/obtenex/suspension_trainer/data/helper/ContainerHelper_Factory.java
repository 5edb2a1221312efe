/*
 * Dagger factory for ContainerHelper. get() takes a Context from the provider and builds a new
 * helper on each call; newContainerHelper builds one from a Context passed in directly.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerHelper_Factory implements Factory<ContainerHelper> {
  private final Provider<Context> contextProvider;

  public ContainerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContainerHelper get() {
    return provideInstance(contextProvider);
  }

  public static ContainerHelper provideInstance(Provider<Context> contextProvider) {
    return new ContainerHelper(contextProvider.get());
  }

  /**
   * Only wraps the provider; no helper exists until get() runs.
   */
  public static ContainerHelper_Factory create(Provider<Context> contextProvider) {
    return new ContainerHelper_Factory(contextProvider);
  }

  public static ContainerHelper newContainerHelper(Context context) {
    return new ContainerHelper(context);
  }
}
