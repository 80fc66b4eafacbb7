/*
 * Builds the user DeleteDataSource from a DeviceStorageObjectAssemblerDataSource<UserEntity>. The
 * assembler is taken from its provider inside get() and handed to
 * UserModule.providesDeleteDataSource. The same assembler type feeds the Get and Put data-source
 * factories in this package, so all three draw on the same kind of assembler.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDeleteDataSourceFactory implements Factory<DeleteDataSource> {
  private final UserModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider;

  public UserModule_ProvidesDeleteDataSourceFactory(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    this.module = module;
    this.assemblerProvider = assemblerProvider;
  }

  @Override
  public DeleteDataSource get() {
    return providesDeleteDataSource(module, assemblerProvider.get());
  }

  public static UserModule_ProvidesDeleteDataSourceFactory create(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    return new UserModule_ProvidesDeleteDataSourceFactory(module, assemblerProvider);
  }

  public static DeleteDataSource providesDeleteDataSource(
      UserModule module,
      DeviceStorageObjectAssemblerDataSource<UserEntity> assembler) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // DeleteDataSource obtained here is never null.
    return Preconditions.checkNotNull(module.providesDeleteDataSource(assembler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
