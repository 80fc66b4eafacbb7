/*
 * Supplies the String SingleDataSourceRepository for the refresh-screen feature. It has no
 * dependencies of its own, so get() just calls the module's provideRepository and checks the
 * result for null.
 */
package com.calvitec.link.main.di.features.refreshscreen;

import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshScreenModule_ProvideRepositoryFactory implements Factory<SingleDataSourceRepository<String>> {
  private final RefreshScreenModule module;

  public RefreshScreenModule_ProvideRepositoryFactory(RefreshScreenModule module) {
    this.module = module;
  }

  @Override
  public SingleDataSourceRepository<String> get() {
    // Every call reaches the module method again, because this factory keeps no instance between
    // calls.
    return provideRepository(module);
  }

  public static RefreshScreenModule_ProvideRepositoryFactory create(RefreshScreenModule module) {
    return new RefreshScreenModule_ProvideRepositoryFactory(module);
  }

  public static SingleDataSourceRepository<String> provideRepository(RefreshScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
