/*
 * Builds MediaHelper for Dagger from a Context provider and an HttpProxyCacheServer provider. get
 * resolves both on each call and constructs a new MediaHelper, while newMediaHelper takes values
 * that are already resolved.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaHelper_Factory implements Factory<MediaHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpProxyCacheServer> proxyProvider;

  public MediaHelper_Factory(
      Provider<Context> contextProvider, Provider<HttpProxyCacheServer> proxyProvider) {
    this.contextProvider = contextProvider;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public MediaHelper get() {
    return provideInstance(contextProvider, proxyProvider);
  }

  public static MediaHelper provideInstance(
      Provider<Context> contextProvider, Provider<HttpProxyCacheServer> proxyProvider) {
    // The Context is resolved before the proxy, matching the order of MediaHelper's constructor.
    return new MediaHelper(contextProvider.get(), proxyProvider.get());
  }

  /**
   * Only wraps the providers; neither one is called until get.
   */
  public static MediaHelper_Factory create(
      Provider<Context> contextProvider, Provider<HttpProxyCacheServer> proxyProvider) {
    return new MediaHelper_Factory(contextProvider, proxyProvider);
  }

  public static MediaHelper newMediaHelper(Context context, HttpProxyCacheServer proxy) {
    return new MediaHelper(context, proxy);
  }
}
