/*
 * Produces CategoryToCategoryEntityMapper objects, building a fresh one on every get() or
 * newInstance() call, because the constructor needs no arguments.
 */
package com.calvitec.link.main.features.category.mapper;

import dagger.internal.Factory;

public final class CategoryToCategoryEntityMapper_Factory implements Factory<CategoryToCategoryEntityMapper> {
  private static final CategoryToCategoryEntityMapper_Factory INSTANCE = new CategoryToCategoryEntityMapper_Factory();

  @Override
  public CategoryToCategoryEntityMapper get() {
    return new CategoryToCategoryEntityMapper();
  }

  public static CategoryToCategoryEntityMapper_Factory create() {
    // All callers of create() share this single stateless INSTANCE rather than getting new
    // factories.
    return INSTANCE;
  }

  public static CategoryToCategoryEntityMapper newInstance() {
    return new CategoryToCategoryEntityMapper();
  }
}
