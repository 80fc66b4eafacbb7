/*
 * Builds a PutInteractor<User> by gathering a PutDataSource<UserEntity> and two mappers, one from
 * UserEntity to User and one back, then passing them to UserModule.providesUserStorageInteractor.
 * get() resolves each provider at call time. The static providesUserStorageInteractor lets callers
 * that already hold the three dependencies skip the providers. Both paths null-check the module's
 * result before returning it.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.calvitec.link.main.features.user.mapper.UserEntityToUserMapper;
import com.calvitec.link.main.features.user.mapper.UserToUserEntityMapper;
import com.calvitec.link.main.features.user.model.User;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserStorageInteractorFactory implements Factory<PutInteractor<User>> {
  private final UserModule module;

  private final Provider<PutDataSource<UserEntity>> storageDatasourceProvider;

  private final Provider<UserEntityToUserMapper> mapperProvider;

  private final Provider<UserToUserEntityMapper> entityMapperProvider;

  public UserModule_ProvidesUserStorageInteractorFactory(UserModule module,
      Provider<PutDataSource<UserEntity>> storageDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider,
      Provider<UserToUserEntityMapper> entityMapperProvider) {
    this.module = module;
    this.storageDatasourceProvider = storageDatasourceProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public PutInteractor<User> get() {
    // Providers are resolved in argument order: data source, entity-to-model mapper, then
    // model-to-entity mapper. Every get() asks all three again, and nothing is cached here.
    return providesUserStorageInteractor(module, storageDatasourceProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static UserModule_ProvidesUserStorageInteractorFactory create(UserModule module,
      Provider<PutDataSource<UserEntity>> storageDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider,
      Provider<UserToUserEntityMapper> entityMapperProvider) {
    return new UserModule_ProvidesUserStorageInteractorFactory(module, storageDatasourceProvider, mapperProvider, entityMapperProvider);
  }

  public static PutInteractor<User> providesUserStorageInteractor(UserModule instance,
      PutDataSource<UserEntity> storageDatasource, UserEntityToUserMapper mapper,
      UserToUserEntityMapper entityMapper) {
    // A null from the module fails here with a NullPointerException instead of surfacing later
    // inside a caller that uses the interactor.
    return Preconditions.checkNotNull(instance.providesUserStorageInteractor(storageDatasource, mapper, entityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
