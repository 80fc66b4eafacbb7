/*
 * Supplies StringToUnitMapper instances to Dagger: get() and newInstance() each construct a new
 * mapper with no arguments, while create() hands back one shared factory that holds no state.
 */
package com.calvitec.link.main.helpers.structure;

import dagger.internal.Factory;

public final class StringToUnitMapper_Factory implements Factory<StringToUnitMapper> {
  private static final StringToUnitMapper_Factory INSTANCE = new StringToUnitMapper_Factory();

  @Override
  public StringToUnitMapper get() {
    return new StringToUnitMapper();
  }

  public static StringToUnitMapper_Factory create() {
    return INSTANCE;
  }

  public static StringToUnitMapper newInstance() {
    return new StringToUnitMapper();
  }
}
