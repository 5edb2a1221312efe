/*
 * Supplies the beats component's own bindings: the fragment and activity handed to the
 * constructor, one disposable container per component, and the categories presenter under its
 * contract interface.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCaegoriesContract;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class BeatsModule {
    private Fragment mFragment;
    private AppCompatActivity mActivity;

    public BeatsModule(Fragment fragment, AppCompatActivity activity) {
        mFragment = fragment;
        mActivity = activity;
    }

    /**
     * Scoped, so every consumer in one component gets the same container; in DaggerBeatsComponent
     * both the exercise and workout presenters receive it.
     */
    @CustomScopes.BeatsScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Returns the reference stored at construction unchanged; a null passed to the constructor
     * makes the factory's null check throw when this binding is requested.
     */
    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    Fragment providesFragment() {
        return mFragment;
    }

    /**
     * Lets requests for the contract interface receive whatever concrete presenter is passed in,
     * with no wrapping.
     */
    @CustomScopes.BeatsScope
    @Provides
    BeatsCaegoriesContract.Presenter providesBeatsCategoriesPresenter(BeatsCategoriesPresenter beatsCategoriesPresenter) {
        return beatsCategoriesPresenter;
    }
}
