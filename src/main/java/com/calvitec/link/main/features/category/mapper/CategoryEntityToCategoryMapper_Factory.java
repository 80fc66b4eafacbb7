/*
 * Produces CategoryEntityToCategoryMapper objects, a new one for each get() or newInstance() call,
 * because the mapper takes no dependencies.
 */
package com.calvitec.link.main.features.category.mapper;

import dagger.internal.Factory;

public final class CategoryEntityToCategoryMapper_Factory implements Factory<CategoryEntityToCategoryMapper> {
  private static final CategoryEntityToCategoryMapper_Factory INSTANCE = new CategoryEntityToCategoryMapper_Factory();

  @Override
  public CategoryEntityToCategoryMapper get() {
    return new CategoryEntityToCategoryMapper();
  }

  public static CategoryEntityToCategoryMapper_Factory create() {
    // create() never allocates: every caller gets the same INSTANCE, which holds no state.
    return INSTANCE;
  }

  public static CategoryEntityToCategoryMapper newInstance() {
    return new CategoryEntityToCategoryMapper();
  }
}
