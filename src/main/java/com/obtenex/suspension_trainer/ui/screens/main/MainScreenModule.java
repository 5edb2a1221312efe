/*
 * Dagger module for the main screen. It hands out the activity it was built with, and from that
 * activity it builds the tab pager adapter and a list layout manager. The CompositeDisposable and
 * the library and filter presenters are scoped to the main screen, so one instance of each is
 * shared within a component. The adapter and the layout manager are built new on every injection.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home_selector.HomeSelectorFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MainScreenModule {
    /**
     * Set only in the constructor; other providers receive the activity through providesActivity
     * as a parameter.
     */
    private AppCompatActivity mActivity;

    public MainScreenModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    SimpleFragmentPagerAdapter providesSimpleFragmentPagerAdapter(AppCompatActivity activity) {
        // The tab_titles array needs at least four entries, one per tab in order, or titles[3]
        // throws ArrayIndexOutOfBoundsException.
        String[] titles = activity.getResources().getStringArray(R.array.tab_titles);
        // The first tab is chosen once, when the adapter is built: HomeFragment if a program is
        // selected, otherwise HomeSelectorFragment.
        Fragment home = WorkoutApplication.from(activity).getWorkoutAppComponent().getDataManager().isProgramSelected()
                ? HomeFragment.newInstance() : HomeSelectorFragment.newInstance();
        return new SimpleFragmentPagerAdapter(activity.getSupportFragmentManager(),
                new Pair<Fragment, String>(home, titles[0]),
                new Pair<Fragment, String>(BeatsCategoriesFragment.newInstance(), titles[1]),
                new Pair<Fragment, String>(LibraryFragment.newInstance(), titles[2]),
                new Pair<Fragment, String>(PaywallOfferFragment.newInstance(true), titles[3]));
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    @CustomScopes.MainScreenScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScopes.MainScreenScope
    @Provides
    LibraryContract.Presenter providesLibraryPresenter(LibraryPresenter presenter) {
        return presenter;
    }

    @CustomScopes.MainScreenScope
    @Provides
    FilterContract.Presenter providesFilterPresenter(FilterPresenter presenter) {
        return presenter;
    }
}
