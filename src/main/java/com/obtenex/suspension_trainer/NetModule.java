/*
 * Supplies the network-side singletons: a Retrofit client for the server API and an
 * HttpProxyCacheServer, both built from the application context that the component passes in.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    public NetModule() {
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Context context) {
        // LOWER_CASE_WITH_UNDERSCORES maps Java field names to JSON keys; for example,
        // subscriptionDaysRemaining is read from and written as subscription_days_remaining.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    HttpProxyCacheServer provideHttpProxyCacheServer(Context context) {
        return new HttpProxyCacheServer(context);
    }
}
