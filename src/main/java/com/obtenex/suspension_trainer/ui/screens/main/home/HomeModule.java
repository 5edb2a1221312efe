/*
 * Gives Dagger two bindings: the hosting activity, fixed at construction, and the main screen
 * presenter. For the presenter, the concrete MainScreenPresenter is exposed under its contract
 * type.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.ui.screens.main.MainScreenContract;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private AppCompatActivity mActivity;

    public HomeModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    /**
     * The presenter binding is kept once per MainScreenScope, so injections in that scope share
     * one presenter.
     */
    @Provides
    @CustomScopes.MainScreenScope
    MainScreenContract.Presenter providesMainScreenPresenter(MainScreenPresenter presenter) {
        return presenter;
    }
}
