/*
 * Turns a UserNetworkDataSource into a PutDataSource<UserEntity> via
 * UserModule.providesNetworkDatasource. The put data-source factory in this package yields the
 * same PutDataSource<UserEntity> type from the storage assembler, so the two are told apart only
 * where the providers are wired.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.datasource.UserNetworkDataSource;
import com.calvitec.link.main.features.user.entity.UserEntity;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesNetworkDatasourceFactory implements Factory<PutDataSource<UserEntity>> {
  private final UserModule module;

  private final Provider<UserNetworkDataSource> networkDatasourceProvider;

  public UserModule_ProvidesNetworkDatasourceFactory(UserModule module,
      Provider<UserNetworkDataSource> networkDatasourceProvider) {
    this.module = module;
    this.networkDatasourceProvider = networkDatasourceProvider;
  }

  @Override
  public PutDataSource<UserEntity> get() {
    // The network data source is fetched from its provider on each call; nothing is kept here.
    return providesNetworkDatasource(module, networkDatasourceProvider.get());
  }

  public static UserModule_ProvidesNetworkDatasourceFactory create(UserModule module,
      Provider<UserNetworkDataSource> networkDatasourceProvider) {
    return new UserModule_ProvidesNetworkDatasourceFactory(module, networkDatasourceProvider);
  }

  public static PutDataSource<UserEntity> providesNetworkDatasource(UserModule module,
      UserNetworkDataSource networkDatasource) {
    // A null module result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesNetworkDatasource(networkDatasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
