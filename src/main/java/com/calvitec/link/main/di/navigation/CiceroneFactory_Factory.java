/*
 * Creates CiceroneFactory objects: get() and newInstance() build a new one per call, while
 * create() returns the one shared factory held in INSTANCE.
 */
package com.calvitec.link.main.di.navigation;

import dagger.internal.Factory;

public final class CiceroneFactory_Factory implements Factory<CiceroneFactory> {
  private static final CiceroneFactory_Factory INSTANCE = new CiceroneFactory_Factory();

  @Override
  public CiceroneFactory get() {
    return new CiceroneFactory();
  }

  public static CiceroneFactory_Factory create() {
    return INSTANCE;
  }

  public static CiceroneFactory newInstance() {
    return new CiceroneFactory();
  }
}
