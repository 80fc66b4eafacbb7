/*
 * Supplies a PutInteractor<String> to Dagger. It takes the password-recovery network data source
 * from its provider and hands it to the module's providesPasswordRecoveryInyteractor method.
 * Nothing is cached here, so each get() goes back to both the provider and the module.
 */
package com.calvitec.link.main.di.features.passwordrecovery;

import com.calvitec.link.main.features.passwordrecovery.datasource.PasswordRecoveryNetworkDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory implements Factory<PutInteractor<String>> {
  private final PasswordRecoveryModule module;

  private final Provider<PasswordRecoveryNetworkDataSource> datasourceProvider;

  public PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory(
      PasswordRecoveryModule module,
      Provider<PasswordRecoveryNetworkDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public PutInteractor<String> get() {
    // The data source is fetched from its Provider on every call, so whether the same instance
    // comes back depends on how that provider is bound.
    return providesPasswordRecoveryInyteractor(module, datasourceProvider.get());
  }

  public static PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory create(
      PasswordRecoveryModule module,
      Provider<PasswordRecoveryNetworkDataSource> datasourceProvider) {
    return new PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory(module, datasourceProvider);
  }

  public static PutInteractor<String> providesPasswordRecoveryInyteractor(
      PasswordRecoveryModule instance,
      PasswordRecoveryNetworkDataSource datasource) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.providesPasswordRecoveryInyteractor(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
