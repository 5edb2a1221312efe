/*
 * Dagger provider for the offer presenter binding. get asks the PaywallOfferPresenter provider for
 * an instance and passes it through the module's provides method. The static helpers run the same
 * steps without needing a factory instance.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallPopupModule_ProvidesOfferPresenterFactory implements Factory<PaywallOfferContract.Presenter> {
  private final PaywallPopupModule module;

  private final Provider<PaywallOfferPresenter> presenterProvider;

  public PaywallPopupModule_ProvidesOfferPresenterFactory(PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaywallOfferContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static PaywallOfferContract.Presenter provideInstance(PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    // A value is fetched from presenterProvider on every call, so how many presenters exist
    // depends on that provider.
    return proxyProvidesOfferPresenter(module, presenterProvider.get());
  }

  public static PaywallPopupModule_ProvidesOfferPresenterFactory create(PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    return new PaywallPopupModule_ProvidesOfferPresenterFactory(module, presenterProvider);
  }

  public static PaywallOfferContract.Presenter proxyProvidesOfferPresenter(PaywallPopupModule instance, PaywallOfferPresenter presenter) {
    // The binding is not marked @Nullable, so a null returned by the module method fails here with
    // the given message.
    return Preconditions.checkNotNull(
        instance.providesOfferPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
