/*
 * Supplies UserNetworkDataSource instances to the Dagger graph: get() resolves a UserService from
 * the held provider and passes it to newInstance, which calls the constructor.
 */
package com.calvitec.link.main.features.user.datasource;

import com.calvitec.link.main.features.user.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNetworkDataSource_Factory implements Factory<UserNetworkDataSource> {
  private final Provider<UserService> userServiceProvider;

  public UserNetworkDataSource_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserNetworkDataSource get() {
    // The provider is queried inside get() and not in the constructor, so every get() call creates
    // a fresh data source around whatever UserService the provider returns at that moment.
    return newInstance(userServiceProvider.get());
  }

  public static UserNetworkDataSource_Factory create(Provider<UserService> userServiceProvider) {
    return new UserNetworkDataSource_Factory(userServiceProvider);
  }

  public static UserNetworkDataSource newInstance(UserService userService) {
    return new UserNetworkDataSource(userService);
  }
}
