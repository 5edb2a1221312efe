/*
 * Builds the object graph for the main screen, its fragments and the filter activity from a
 * MainScreenModule and the app-wide WorkoutAppComponent, both required by the Builder. initialize
 * wires the providers once per component. The CompositeDisposable, library presenter and filter
 * presenter are held by DoubleCheck, so all injections through one component share them. The other
 * presenters, the pager adapter and the layout managers are built anew on each inject call.
 * MainScreenActivity builds a new component in each onCreate, so the shared objects last as long
 * as that activity instance.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomePresenter;
import com.obtenex.suspension_trainer.ui.screens.main.home_selector.HomeSelectorFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home_selector.HomeSelectorFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.main.home_selector.HomeSelectorPresenter;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMainScreenComponent implements MainScreenComponent {
  private MainScreenModule mainScreenModule;

  private WorkoutAppComponent workoutAppComponent;

  /**
   * Wrapped in DoubleCheck, so one CompositeDisposable per component is handed to the main screen,
   * home selector and library presenters alike.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Asks the parent component for the DataManager on every get() instead of caching it, and fails
   * fast if that returns null.
   */
  private com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager getDataManagerProvider;

  private LibraryPresenter_Factory libraryPresenterProvider;

  /**
   * The first get() builds the library presenter through the module. Later LibraryFragment
   * injections through the same component receive that same instance.
   */
  private Provider<LibraryContract.Presenter> providesLibraryPresenterProvider;

  private FilterPresenter_Factory filterPresenterProvider;

  /**
   * Same single-instance rule as the library presenter. The filter presenter receives only the
   * DataManager, with no CompositeDisposable.
   */
  private Provider<FilterContract.Presenter> providesFilterPresenterProvider;

  private DaggerMainScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module's provider methods directly, feeding it the activity the module was built
   * with. No caching here, so each call asks the module again.
   */
  private SimpleFragmentPagerAdapter getSimpleFragmentPagerAdapter() {
    return MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory.proxyProvidesSimpleFragmentPagerAdapter(
        mainScreenModule, MainScreenModule_ProvidesActivityFactory.proxyProvidesActivity(mainScreenModule));
  }

  /**
   * A new presenter per injection, though its CompositeDisposable is the shared one. A null
   * DataManager from the parent component throws NullPointerException with the given message.
   */
  private MainScreenPresenter getMainScreenPresenter() {
    return new MainScreenPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        provideCompositeDisposableProvider.get());
  }

  /**
   * Unlike the other two presenters built here, HomePresenter takes no CompositeDisposable.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Obtained per call, so LibraryFragment, FilterActivity and HomeSelectorFragment each receive
   * their own layout manager instance.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    return MainScreenModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(
        mainScreenModule, MainScreenModule_ProvidesActivityFactory.proxyProvidesActivity(mainScreenModule));
  }

  private HomeSelectorPresenter getHomeSelectorPresenter() {
    return new HomeSelectorPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        provideCompositeDisposableProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainScreenModule = builder.mainScreenModule;
    this.workoutAppComponent = builder.workoutAppComponent;
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MainScreenModule_ProvideCompositeDisposableFactory.create(builder.mainScreenModule));
    this.getDataManagerProvider =
        new com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(
            builder.workoutAppComponent);
    this.libraryPresenterProvider =
        LibraryPresenter_Factory.create(
            getDataManagerProvider, provideCompositeDisposableProvider);
    this.providesLibraryPresenterProvider =
        DoubleCheck.provider(
            MainScreenModule_ProvidesLibraryPresenterFactory.create(
                builder.mainScreenModule, libraryPresenterProvider));
    this.filterPresenterProvider = FilterPresenter_Factory.create(getDataManagerProvider);
    this.providesFilterPresenterProvider =
        DoubleCheck.provider(
            MainScreenModule_ProvidesFilterPresenterFactory.create(
                builder.mainScreenModule, filterPresenterProvider));
  }

  @Override
  public void inject(MainScreenActivity activity) {
    injectMainScreenActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(LibraryFragment fragment) {
    injectLibraryFragment(fragment);
  }

  @Override
  public void inject(FilterActivity activity) {
    injectFilterActivity(activity);
  }

  @Override
  public void inject(HomeSelectorFragment fragment) {
    injectHomeSelectorFragment(fragment);
  }

  /**
   * Sets the pager adapter, then the presenter, through the injector's static setters, bypassing
   * its held providers.
   */
  private MainScreenActivity injectMainScreenActivity(MainScreenActivity instance) {
    MainScreenActivity_MembersInjector.injectMAdapter(instance, getSimpleFragmentPagerAdapter());
    MainScreenActivity_MembersInjector.injectMMainScreenPresenter(
        instance, getMainScreenPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
    LibraryFragment_MembersInjector.injectMPresenter(
        instance, providesLibraryPresenterProvider.get());
    LibraryFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectMPresenter(
        instance, providesFilterPresenterProvider.get());
    FilterActivity_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  private HomeSelectorFragment injectHomeSelectorFragment(HomeSelectorFragment instance) {
    HomeSelectorFragment_MembersInjector.injectMPresenter(instance, getHomeSelectorPresenter());
    HomeSelectorFragment_MembersInjector.injectMManager(instance, getLinearLayoutManager());
    return instance;
  }

  /**
   * Adapts the parent component's getDataManager method to the Provider interface that the
   * presenter factories expect.
   */
  private static class com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    com_obtenex_suspension_trainer_WorkoutAppComponent_getDataManager(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both dependencies must be set before build(). Each setter rejects null at once with
   * NullPointerException, and the setters may be called in any order.
   */
  public static final class Builder {
    private MainScreenModule mainScreenModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {}

    /**
     * A missing module or parent component surfaces here as IllegalStateException naming the
     * absent class, before any wiring runs.
     */
    public MainScreenComponent build() {
      if (mainScreenModule == null) {
        throw new IllegalStateException(MainScreenModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(
            WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainScreenComponent(this);
    }

    public Builder mainScreenModule(MainScreenModule mainScreenModule) {
      this.mainScreenModule = Preconditions.checkNotNull(mainScreenModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
