/*
 * Supplies TrackEntityToActivityMapper objects to Dagger by resolving a
 * CategoryEntityToCategoryMapper from the stored Provider and passing it to the constructor each
 * time get() runs.
 */
package com.calvitec.link.main.features.track.mapper;

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackEntityToActivityMapper_Factory implements Factory<TrackEntityToActivityMapper> {
  private final Provider<CategoryEntityToCategoryMapper> categoryMapperProvider;

  public TrackEntityToActivityMapper_Factory(
      Provider<CategoryEntityToCategoryMapper> categoryMapperProvider) {
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public TrackEntityToActivityMapper get() {
    // Builds a new activity mapper per call; whether the category mapper is also new depends on
    // the Provider's binding.
    return newInstance(categoryMapperProvider.get());
  }

  public static TrackEntityToActivityMapper_Factory create(
      Provider<CategoryEntityToCategoryMapper> categoryMapperProvider) {
    return new TrackEntityToActivityMapper_Factory(categoryMapperProvider);
  }

  public static TrackEntityToActivityMapper newInstance(CategoryEntityToCategoryMapper categoryMapper) {
    return new TrackEntityToActivityMapper(categoryMapper);
  }
}
