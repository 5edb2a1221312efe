/*
 * Dagger module for the bottle screen. It exposes the activity it was built with, and it provides
 * one CompositeDisposable and one presenter per BottleScope component.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class BottleModule {
    /**
     * Held for the module's lifetime and handed out by providesActivity.
     */
    private AppCompatActivity mActivity;

    public BottleModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity(){
        return mActivity;
    }

    /**
     * Scoped, so everything injected within one component shares this single CompositeDisposable.
     */
    @CustomScopes.BottleScope
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }


    @CustomScopes.BottleScope
    @Provides
    BottleContract.Presenter providesPresenter(BottlePresenter presenter){
        return presenter;
    }
}
