/*
 * Exposes the fragment held by BeatsModule as a provider; get, provideInstance and the proxy form
 * a chain ending in one call to providesFragment.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeatsModule_ProvidesFragmentFactory implements Factory<Fragment> {
  private final BeatsModule module;

  public BeatsModule_ProvidesFragmentFactory(BeatsModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }

  public static Fragment provideInstance(BeatsModule module) {
    return proxyProvidesFragment(module);
  }

  public static BeatsModule_ProvidesFragmentFactory create(BeatsModule module) {
    return new BeatsModule_ProvidesFragmentFactory(module);
  }

  public static Fragment proxyProvidesFragment(BeatsModule instance) {
    // Throws with the message below when the module was built with a null fragment, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
