/*
 * Supplies UserToUserEntityMapper instances without dependencies; get() and newInstance() each
 * build a new mapper, while create() returns one shared factory.
 */
package com.calvitec.link.main.features.user.mapper;

import dagger.internal.Factory;

public final class UserToUserEntityMapper_Factory implements Factory<UserToUserEntityMapper> {
  @Override
  public UserToUserEntityMapper get() {
    return newInstance();
  }

  public static UserToUserEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserToUserEntityMapper newInstance() {
    return new UserToUserEntityMapper();
  }

  /**
   * The nested class defers creating that factory until create() is first called, relying on class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final UserToUserEntityMapper_Factory INSTANCE = new UserToUserEntityMapper_Factory();
  }
}
