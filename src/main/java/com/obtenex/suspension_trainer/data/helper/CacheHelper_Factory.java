/*
 * Dagger factory for CacheHelper; it sits in the same package because the helper's constructor is
 * package-private. Each get pulls the proxy from its provider and builds a new helper, so batch
 * and download state belong to each instance unless the component scopes it.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheHelper_Factory implements Factory<CacheHelper> {
  private final Provider<HttpProxyCacheServer> proxyProvider;

  public CacheHelper_Factory(Provider<HttpProxyCacheServer> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public CacheHelper get() {
    return provideInstance(proxyProvider);
  }

  public static CacheHelper provideInstance(Provider<HttpProxyCacheServer> proxyProvider) {
    return new CacheHelper(proxyProvider.get());
  }

  public static CacheHelper_Factory create(Provider<HttpProxyCacheServer> proxyProvider) {
    return new CacheHelper_Factory(proxyProvider);
  }

  /**
   * Builds the helper straight from an existing proxy, skipping the provider.
   */
  public static CacheHelper newCacheHelper(HttpProxyCacheServer proxy) {
    return new CacheHelper(proxy);
  }
}
