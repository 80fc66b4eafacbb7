/*
 * Derives a NavigatorHolder from a Cicerone<Router>. get() takes a Cicerone from the injected
 * provider and passes it to NavigationModule.providesNavigatorHolder via the static helper, which
 * checks that the result is not null.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvidesNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvidesNavigatorHolderFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The Cicerone is read from the provider on each call. This class alone does not make this
    // holder and the Router come from the same Cicerone; that depends on how the Cicerone provider
    // is scoped.
    return providesNavigatorHolder(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvidesNavigatorHolderFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvidesNavigatorHolderFactory(module, ciceroneProvider);
  }

  public static NavigatorHolder providesNavigatorHolder(NavigationModule instance,
      Cicerone<Router> cicerone) {
    // A null from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNavigatorHolder(cicerone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
