/*
 * Supplies the Cicerone<Router> instance by calling NavigationModule.providesCicerone. The Router
 * and NavigatorHolder factories take this binding as input, so its scoping decides which Cicerone
 * they receive.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvidesCiceroneFactory implements Factory<Cicerone<Router>> {
  private final NavigationModule module;

  public NavigationModule_ProvidesCiceroneFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    // Each get() calls the module method again; this class stores no Cicerone.
    return providesCicerone(module);
  }

  public static NavigationModule_ProvidesCiceroneFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesCiceroneFactory(module);
  }

  public static Cicerone<Router> providesCicerone(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.providesCicerone(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
