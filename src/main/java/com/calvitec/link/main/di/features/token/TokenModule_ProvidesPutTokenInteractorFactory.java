/*
 * Supplies a PutInteractor of TokenEntity for injection by giving
 * TokenModule.providesPutTokenInteractor both a TokenNetworkDataSource and the TokenEntity
 * device-storage data source. get() resolves the network provider first and the storage provider
 * second, then calls the static method. That method invokes the module and turns a null result
 * into NullPointerException. Both dependencies stay unresolved until get() runs.
 */
package com.calvitec.link.main.di.features.token;

import com.calvitec.link.main.features.token.datasource.TokenNetworkDataSource;
import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenModule_ProvidesPutTokenInteractorFactory implements Factory<PutInteractor<TokenEntity>> {
  private final TokenModule module;

  /**
   * This provider is resolved before the storage data source on each get(), following Java's
   * left-to-right argument order.
   */
  private final Provider<TokenNetworkDataSource> tokenNetwrokDatasourceProvider;

  /**
   * This provider has the same data-source type the token get and delete factories take, so one
   * storage provider can feed all three.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider;

  public TokenModule_ProvidesPutTokenInteractorFactory(TokenModule module,
      Provider<TokenNetworkDataSource> tokenNetwrokDatasourceProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    this.module = module;
    this.tokenNetwrokDatasourceProvider = tokenNetwrokDatasourceProvider;
    this.tokenDeviceStorageDatasourceProvider = tokenDeviceStorageDatasourceProvider;
  }

  @Override
  public PutInteractor<TokenEntity> get() {
    // Both providers are resolved afresh on every call, and the module builds a result from them
    // each time.
    return providesPutTokenInteractor(module, tokenNetwrokDatasourceProvider.get(), tokenDeviceStorageDatasourceProvider.get());
  }

  public static TokenModule_ProvidesPutTokenInteractorFactory create(TokenModule module,
      Provider<TokenNetworkDataSource> tokenNetwrokDatasourceProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> tokenDeviceStorageDatasourceProvider) {
    return new TokenModule_ProvidesPutTokenInteractorFactory(module, tokenNetwrokDatasourceProvider, tokenDeviceStorageDatasourceProvider);
  }

  public static PutInteractor<TokenEntity> providesPutTokenInteractor(TokenModule instance,
      TokenNetworkDataSource tokenNetwrokDatasource,
      DeviceStorageObjectAssemblerDataSource<TokenEntity> tokenDeviceStorageDatasource) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPutTokenInteractor(tokenNetwrokDatasource, tokenDeviceStorageDatasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
