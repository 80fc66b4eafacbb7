/*
 * Provides LinkViewModel objects that need no dependencies. One shared factory is held in INSTANCE
 * and returned by create, while get() and newInstance build a new LinkViewModel on each call.
 */
package com.calvitec.link.screens.settings.links;

import dagger.internal.Factory;

public final class LinkViewModel_Factory implements Factory<LinkViewModel> {
  private static final LinkViewModel_Factory INSTANCE = new LinkViewModel_Factory();

  @Override
  public LinkViewModel get() {
    return newInstance();
  }

  public static LinkViewModel_Factory create() {
    return INSTANCE;
  }

  public static LinkViewModel newInstance() {
    return new LinkViewModel();
  }
}
