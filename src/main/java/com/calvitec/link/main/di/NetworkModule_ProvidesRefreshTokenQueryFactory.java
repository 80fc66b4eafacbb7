/*
 * Hands out the RefreshTokenQuery built by NetworkModule.providesRefreshTokenQuery, which takes no
 * dependencies, so get() just passes the stored module to the static method.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.main.features.token.query.RefreshTokenQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRefreshTokenQueryFactory implements Factory<RefreshTokenQuery> {
  private final NetworkModule module;

  public NetworkModule_ProvidesRefreshTokenQueryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenQuery get() {
    return providesRefreshTokenQuery(module);
  }

  public static NetworkModule_ProvidesRefreshTokenQueryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRefreshTokenQueryFactory(module);
  }

  public static RefreshTokenQuery providesRefreshTokenQuery(NetworkModule instance) {
    // A null from the module ends in a NullPointerException with this message, never in a null
    // return.
    return Preconditions.checkNotNull(instance.providesRefreshTokenQuery(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
