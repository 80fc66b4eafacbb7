/*
 * Supplies the Mapper<DashboardEntity, Dashboard> binding. It takes a
 * DashboardEntityToDashboardMapper from its provider and passes it to
 * DashboardModule.provideDashboardEntityToDashboardMapper, whose result is handed out under the
 * generic Mapper type. create and the constructor only store the module and provider. The static
 * method holds the module call and the null check, so a caller can get the value without building
 * a factory.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.dashboard.entity.DashboardEntity;
import com.calvitec.link.main.features.dashboard.mappers.DashboardEntityToDashboardMapper;
import com.calvitec.link.main.features.dashboard.model.Dashboard;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardEntityToDashboardMapperFactory implements Factory<Mapper<DashboardEntity, Dashboard>> {
  private final DashboardModule module;

  /**
   * Resolved on every get(). Whether the same mapper instance is reused depends on how that
   * binding is scoped, not on this class.
   */
  private final Provider<DashboardEntityToDashboardMapper> mapperProvider;

  public DashboardModule_ProvideDashboardEntityToDashboardMapperFactory(DashboardModule module,
      Provider<DashboardEntityToDashboardMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Mapper<DashboardEntity, Dashboard> get() {
    return provideDashboardEntityToDashboardMapper(module, mapperProvider.get());
  }

  public static DashboardModule_ProvideDashboardEntityToDashboardMapperFactory create(
      DashboardModule module, Provider<DashboardEntityToDashboardMapper> mapperProvider) {
    return new DashboardModule_ProvideDashboardEntityToDashboardMapperFactory(module, mapperProvider);
  }

  public static Mapper<DashboardEntity, Dashboard> provideDashboardEntityToDashboardMapper(
      DashboardModule instance, DashboardEntityToDashboardMapper mapper) {
    // checkNotNull returns the module's result unchanged when it is non-null. Otherwise it throws
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDashboardEntityToDashboardMapper(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
