/*
 * Supplies UserEntityToUserMapper instances, which need no dependencies, so every get() simply
 * calls the no-argument constructor through newInstance.
 */
package com.calvitec.link.main.features.user.mapper;

import dagger.internal.Factory;

public final class UserEntityToUserMapper_Factory implements Factory<UserEntityToUserMapper> {
  @Override
  public UserEntityToUserMapper get() {
    return newInstance();
  }

  public static UserEntityToUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEntityToUserMapper newInstance() {
    return new UserEntityToUserMapper();
  }

  /**
   * The holder class keeps one shared factory, created when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final UserEntityToUserMapper_Factory INSTANCE = new UserEntityToUserMapper_Factory();
  }
}
