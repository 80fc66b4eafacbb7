/*
 * Supplies TrackerEntityToRouteMapper objects to Dagger, resolving a
 * CategoryEntityToCategoryMapper from its Provider on each get() and passing it to the
 * constructor. This is the same dependency the activity mapper factory takes.
 */
package com.calvitec.link.main.features.track.mapper;

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerEntityToRouteMapper_Factory implements Factory<TrackerEntityToRouteMapper> {
  private final Provider<CategoryEntityToCategoryMapper> categoryMapperProvider;

  public TrackerEntityToRouteMapper_Factory(
      Provider<CategoryEntityToCategoryMapper> categoryMapperProvider) {
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public TrackerEntityToRouteMapper get() {
    return newInstance(categoryMapperProvider.get());
  }

  public static TrackerEntityToRouteMapper_Factory create(
      Provider<CategoryEntityToCategoryMapper> categoryMapperProvider) {
    return new TrackerEntityToRouteMapper_Factory(categoryMapperProvider);
  }

  /**
   * Builds the route mapper directly from a category mapper that is already resolved, without
   * going through a Provider.
   */
  public static TrackerEntityToRouteMapper newInstance(CategoryEntityToCategoryMapper categoryMapper) {
    return new TrackerEntityToRouteMapper(categoryMapper);
  }
}
