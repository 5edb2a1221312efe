/*
 * Adapts the module's categories presenter binding into a provider of the contract interface. Each
 * get asks the held provider for a concrete presenter, passes it to the module method and checks
 * the result is not null. The factory itself keeps no instance, so any reuse within a scope
 * depends on how the caller wraps it.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCaegoriesContract;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BeatsModule_ProvidesBeatsCategoriesPresenterFactory implements Factory<BeatsCaegoriesContract.Presenter> {
  private final BeatsModule module;

  /**
   * Supplies the concrete presenter lazily; it is only asked when get or provideInstance runs.
   */
  private final Provider<BeatsCategoriesPresenter> beatsCategoriesPresenterProvider;

  public BeatsModule_ProvidesBeatsCategoriesPresenterFactory(BeatsModule module,
      Provider<BeatsCategoriesPresenter> beatsCategoriesPresenterProvider) {
    this.module = module;
    this.beatsCategoriesPresenterProvider = beatsCategoriesPresenterProvider;
  }

  @Override
  public BeatsCaegoriesContract.Presenter get() {
    return provideInstance(module, beatsCategoriesPresenterProvider);
  }

  public static BeatsCaegoriesContract.Presenter provideInstance(BeatsModule module,
      Provider<BeatsCategoriesPresenter> beatsCategoriesPresenterProvider) {
    // The concrete provider is queried on every call, so without an outer caching wrapper each
    // call can yield a new presenter.
    return proxyProvidesBeatsCategoriesPresenter(module, beatsCategoriesPresenterProvider.get());
  }

  public static BeatsModule_ProvidesBeatsCategoriesPresenterFactory create(
      BeatsModule module,
      Provider<BeatsCategoriesPresenter> beatsCategoriesPresenterProvider) {
    return new BeatsModule_ProvidesBeatsCategoriesPresenterFactory(module, beatsCategoriesPresenterProvider);
  }

  public static BeatsCaegoriesContract.Presenter proxyProvidesBeatsCategoriesPresenter(
      BeatsModule instance, BeatsCategoriesPresenter beatsCategoriesPresenter) {
    // The module returns its argument unchanged, so this check fails only if the concrete provider
    // itself returned null.
    return Preconditions.checkNotNull(instance.providesBeatsCategoriesPresenter(beatsCategoriesPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
