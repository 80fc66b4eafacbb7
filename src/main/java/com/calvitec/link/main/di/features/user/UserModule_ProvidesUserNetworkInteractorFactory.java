/*
 * Creates a PutInteractor<User> from a PutDataSource<UserEntity> and a UserEntityToUserMapper
 * through UserModule.providesUserNetworkInteractor. The constructor stores both providers and
 * get() queries them, data source first and mapper second. The static method refuses a null result
 * from the module.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.calvitec.link.main.features.user.mapper.UserEntityToUserMapper;
import com.calvitec.link.main.features.user.model.User;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserNetworkInteractorFactory implements Factory<PutInteractor<User>> {
  private final UserModule module;

  /**
   * Typed as PutDataSource<UserEntity>, which both the network and the put data-source factories
   * in this package produce; the field's name alone does not decide which one is supplied.
   */
  private final Provider<PutDataSource<UserEntity>> networkDatasourceProvider;

  private final Provider<UserEntityToUserMapper> mapperProvider;

  public UserModule_ProvidesUserNetworkInteractorFactory(UserModule module,
      Provider<PutDataSource<UserEntity>> networkDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider) {
    this.module = module;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PutInteractor<User> get() {
    // Nothing is cached, so each call resolves both providers and invokes the module again.
    return providesUserNetworkInteractor(module, networkDatasourceProvider.get(), mapperProvider.get());
  }

  public static UserModule_ProvidesUserNetworkInteractorFactory create(UserModule module,
      Provider<PutDataSource<UserEntity>> networkDatasourceProvider,
      Provider<UserEntityToUserMapper> mapperProvider) {
    return new UserModule_ProvidesUserNetworkInteractorFactory(module, networkDatasourceProvider, mapperProvider);
  }

  public static PutInteractor<User> providesUserNetworkInteractor(UserModule module,
      PutDataSource<UserEntity> networkDatasource, UserEntityToUserMapper mapper) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module method returns null, so a PutInteractor obtained here is never null.
    return Preconditions.checkNotNull(module.providesUserNetworkInteractor(networkDatasource, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
