/*
 * Exposes the user storage assembler as a PutDataSource<UserEntity>. get() takes a
 * DeviceStorageObjectAssemblerDataSource<UserEntity> from its provider and hands it to
 * UserModule.providesPutDataSource. It mirrors the Get and Delete data-source factories in this
 * package, which take the same assembler type.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesPutDataSourceFactory implements Factory<PutDataSource<UserEntity>> {
  private final UserModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider;

  public UserModule_ProvidesPutDataSourceFactory(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    this.module = module;
    this.assemblerProvider = assemblerProvider;
  }

  @Override
  public PutDataSource<UserEntity> get() {
    // Resolving the assembler here, not in the constructor, defers building the storage chain
    // until a PutDataSource is requested.
    return providesPutDataSource(module, assemblerProvider.get());
  }

  public static UserModule_ProvidesPutDataSourceFactory create(UserModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> assemblerProvider) {
    // Only stores the provider; nothing is resolved until get().
    return new UserModule_ProvidesPutDataSourceFactory(module, assemblerProvider);
  }

  public static PutDataSource<UserEntity> providesPutDataSource(UserModule module,
      DeviceStorageObjectAssemblerDataSource<UserEntity> assembler) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providesPutDataSource(assembler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
