/*
 * Derives the Router binding from a Cicerone<Router>. get() fetches a Cicerone from the provider
 * and passes it with the module to providesRouter. The result must not be null.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvidesRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvidesRouterFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // A new provider lookup happens per call. The Router shares its Cicerone with the
    // NavigatorHolder only if the Cicerone provider hands out the same instance to both factories.
    return providesRouter(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvidesRouterFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvidesRouterFactory(module, ciceroneProvider);
  }

  public static Router providesRouter(NavigationModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.providesRouter(cicerone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
