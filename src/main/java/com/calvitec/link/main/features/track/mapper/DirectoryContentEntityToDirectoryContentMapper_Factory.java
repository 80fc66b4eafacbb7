/*
 * Supplies DirectoryContentEntityToDirectoryContentMapper objects through a no-argument
 * constructor. One shared factory serves every caller, while get() still builds a new mapper each
 * time.
 */
package com.calvitec.link.main.features.track.mapper;

import dagger.internal.Factory;

public final class DirectoryContentEntityToDirectoryContentMapper_Factory implements Factory<DirectoryContentEntityToDirectoryContentMapper> {
  @Override
  public DirectoryContentEntityToDirectoryContentMapper get() {
    return newInstance();
  }

  public static DirectoryContentEntityToDirectoryContentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DirectoryContentEntityToDirectoryContentMapper newInstance() {
    return new DirectoryContentEntityToDirectoryContentMapper();
  }

  /**
   * The JVM initializes the holder once, thread-safely, on first access to INSTANCE, which gives
   * create() a lazily built singleton.
   */
  private static final class InstanceHolder {
    private static final DirectoryContentEntityToDirectoryContentMapper_Factory INSTANCE = new DirectoryContentEntityToDirectoryContentMapper_Factory();
  }
}
