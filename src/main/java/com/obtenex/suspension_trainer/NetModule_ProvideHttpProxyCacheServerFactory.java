/*
 * Adapts NetModule.provideHttpProxyCacheServer to a Provider: get() resolves the Context provider,
 * calls the module and refuses a null result. The static methods let the same call be made with or
 * without a factory instance. The component wraps this factory in DoubleCheck, so the server is
 * created once.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideHttpProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
    private final NetModule module;
    private final Provider<Context> contextProvider;

    public NetModule_ProvideHttpProxyCacheServerFactory(NetModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HttpProxyCacheServer get() {
        return provideInstance(module, contextProvider);
    }

    public static HttpProxyCacheServer provideInstance(NetModule module, Provider<Context> contextProvider) {
        return proxyProvideHttpProxyCacheServer(module, contextProvider.get());
    }

    public static NetModule_ProvideHttpProxyCacheServerFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvideHttpProxyCacheServerFactory(module, contextProvider);
    }

    public static HttpProxyCacheServer proxyProvideHttpProxyCacheServer(NetModule instance, Context context) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching consumers.
        return Preconditions.checkNotNull(instance.provideHttpProxyCacheServer(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
