/*
 * Exposes the user assembler as a GetDataSource<UserEntity>. get() pulls a
 * DeviceStorageObjectAssemblerDataSource<UserEntity> from its provider and passes it to
 * UserModule.providesGetDataSource. The result matches, by type, the data source the get-user
 * interactor factory in this package consumes.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesGetDataSourceFactory implements Factory<GetDataSource<UserEntity>> {
  private final UserModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider;

  public UserModule_ProvidesGetDataSourceFactory(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    this.module = module;
    this.assemblerProvider = assemblerProvider;
  }

  @Override
  public GetDataSource<UserEntity> get() {
    // The assembler is resolved at call time, not at construction, so building this factory does
    // not build the storage chain beneath it.
    return providesGetDataSource(module, assemblerProvider.get());
  }

  public static UserModule_ProvidesGetDataSourceFactory create(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    return new UserModule_ProvidesGetDataSourceFactory(module, assemblerProvider);
  }

  public static GetDataSource<UserEntity> providesGetDataSource(UserModule module,
      DeviceStorageObjectAssemblerDataSource<UserEntity> assembler) {
    // A null module result is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(module.providesGetDataSource(assembler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
