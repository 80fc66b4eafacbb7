/*
 * Supplies a DeleteAllInteractor for injection, built by TokenModule from the TokenEntity
 * device-storage data source. get() resolves that data source and hands it, with the stored
 * module, to the static providesDeleteTokenInteractor. That method calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.calvitec.link.main.di.features.token;

import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenModule_ProvidesDeleteTokenInteractorFactory implements Factory<DeleteAllInteractor> {
  private final TokenModule module;

  /**
   * This provider holds the same data-source type that TokenModule_ProvidesTokenStorageFactory
   * produces, so that factory fits here as the provider.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider;

  public TokenModule_ProvidesDeleteTokenInteractorFactory(TokenModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    this.module = module;
    this.tokenDeviceStorageDatasourceProvider = tokenDeviceStorageDatasourceProvider;
  }

  @Override
  public DeleteAllInteractor get() {
    // The data source is resolved anew on each call before the module builds the interactor from
    // it.
    return providesDeleteTokenInteractor(module, tokenDeviceStorageDatasourceProvider.get());
  }

  public static TokenModule_ProvidesDeleteTokenInteractorFactory create(TokenModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    return new TokenModule_ProvidesDeleteTokenInteractorFactory(module, tokenDeviceStorageDatasourceProvider);
  }

  public static DeleteAllInteractor providesDeleteTokenInteractor(TokenModule instance,
      DeviceStorageObjectAssemblerDataSource<TokenEntity> tokenDeviceStorageDatasource) {
    // The module result is checked before it is returned, so a null ends in NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providesDeleteTokenInteractor(tokenDeviceStorageDatasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
