/*
 * Supplies a GetInteractor of TokenEntity for injection by passing the TokenEntity device-storage
 * data source to TokenModule.providesGetTokenInteractor. get() resolves the provider and delegates
 * to the static method. That method can also be called directly with a resolved data source, and
 * it rejects a null module result with NullPointerException.
 */
package com.calvitec.link.main.di.features.token;

import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenModule_ProvidesGetTokenInteractorFactory implements Factory<GetInteractor<TokenEntity>> {
  private final TokenModule module;

  /**
   * This provider has the same type that TokenModule_ProvidesTokenStorageFactory yields, so the
   * token storage can be shared with the delete and put factories if one provider is passed to
   * each.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider;

  public TokenModule_ProvidesGetTokenInteractorFactory(TokenModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    this.module = module;
    this.tokenDeviceStorageDatasourceProvider = tokenDeviceStorageDatasourceProvider;
  }

  @Override
  public GetInteractor<TokenEntity> get() {
    // Nothing is cached here, so each call resolves the provider and asks the module again.
    return providesGetTokenInteractor(module, tokenDeviceStorageDatasourceProvider.get());
  }

  public static TokenModule_ProvidesGetTokenInteractorFactory create(TokenModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    return new TokenModule_ProvidesGetTokenInteractorFactory(module, tokenDeviceStorageDatasourceProvider);
  }

  public static GetInteractor<TokenEntity> providesGetTokenInteractor(TokenModule instance,
      DeviceStorageObjectAssemblerDataSource<TokenEntity> tokenDeviceStorageDatasource) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGetTokenInteractor(tokenDeviceStorageDatasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
