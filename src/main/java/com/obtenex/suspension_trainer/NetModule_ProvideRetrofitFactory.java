/*
 * Adapts NetModule.provideRetrofit to a Provider: each get() pulls a Context, builds a Retrofit
 * through the module and rejects null. No caching happens here; the component's DoubleCheck
 * wrapper keeps the first Retrofit.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetModule module;
    private final Provider<Context> contextProvider;

    public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, contextProvider);
    }

    public static Retrofit provideInstance(NetModule module, Provider<Context> contextProvider) {
        // The Context is fetched on every call, so any uncached use of this factory builds a new
        // Retrofit each time.
        return proxyProvideRetrofit(module, contextProvider.get());
    }

    public static NetModule_ProvideRetrofitFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvideRetrofitFactory(module, contextProvider);
    }

    public static Retrofit proxyProvideRetrofit(NetModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideRetrofit(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
