/*
 * Assembles a GetInteractor<User> from a GetDataSource<UserEntity> and a UserEntityToUserMapper,
 * pairing a source of entities with a mapper from UserEntity to User. The constructor stores both
 * providers and get() resolves them, passing their values and the module to the static
 * providesGetUserInteractor. That method calls UserModule.providesGetUserInteractor and refuses a
 * null result.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.calvitec.link.main.features.user.mapper.UserEntityToUserMapper;
import com.calvitec.link.main.features.user.model.User;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesGetUserInteractorFactory implements Factory<GetInteractor<User>> {
  private final UserModule module;

  private final Provider<GetDataSource<UserEntity>> getDatasourceProvider;

  private final Provider<UserEntityToUserMapper> mapperProvider;

  public UserModule_ProvidesGetUserInteractorFactory(UserModule module,
      Provider<GetDataSource<UserEntity>> getDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider) {
    this.module = module;
    this.getDatasourceProvider = getDatasourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetInteractor<User> get() {
    // Arguments evaluate left to right, so the data source is fetched before the mapper. If the
    // first provider throws, the mapper is never requested.
    return providesGetUserInteractor(module, getDatasourceProvider.get(), mapperProvider.get());
  }

  public static UserModule_ProvidesGetUserInteractorFactory create(UserModule module,
      Provider<GetDataSource<UserEntity>> getDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider) {
    return new UserModule_ProvidesGetUserInteractorFactory(module, getDatasourceProvider, mapperProvider);
  }

  /**
   * Callable with ready instances, bypassing the providers while keeping the null check.
   */
  public static GetInteractor<User> providesGetUserInteractor(UserModule module,
      GetDataSource<UserEntity> getDatasource, UserEntityToUserMapper mapper) {
    return Preconditions.checkNotNull(module.providesGetUserInteractor(getDatasource, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
