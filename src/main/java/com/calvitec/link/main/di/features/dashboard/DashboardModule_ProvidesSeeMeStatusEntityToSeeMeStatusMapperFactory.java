/*
 * Binds Mapper<SeeMeStatusEntity, SeeMeStatus> by taking a SeeMeEntityToSeeMeMapper from its
 * provider and passing it through DashboardModule.providesSeeMeStatusEntityToSeeMeStatusMapper.
 * Consumers such as the GetSeeMeAssembler factory depend only on the generic Mapper type, not on
 * the concrete class. A null result is turned into a NullPointerException.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity;
import com.calvitec.link.main.features.seeme.mapper.SeeMeEntityToSeeMeMapper;
import com.calvitec.link.main.features.seeme.model.SeeMeStatus;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory implements Factory<Mapper<SeeMeStatusEntity, SeeMeStatus>> {
  private final DashboardModule module;

  /**
   * Concrete mapper source. It is called on every get(), so whether one mapper is shared depends
   * on that binding's scope.
   */
  private final Provider<SeeMeEntityToSeeMeMapper> mapperProvider;

  public DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory(
      DashboardModule module, Provider<SeeMeEntityToSeeMeMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Mapper<SeeMeStatusEntity, SeeMeStatus> get() {
    return providesSeeMeStatusEntityToSeeMeStatusMapper(module, mapperProvider.get());
  }

  public static DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory create(
      DashboardModule module, Provider<SeeMeEntityToSeeMeMapper> mapperProvider) {
    return new DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory(module, mapperProvider);
  }

  public static Mapper<SeeMeStatusEntity, SeeMeStatus> providesSeeMeStatusEntityToSeeMeStatusMapper(
      DashboardModule instance, SeeMeEntityToSeeMeMapper mapper) {
    // Returns the module's mapper unchanged when it is non-null. Otherwise checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSeeMeStatusEntityToSeeMeStatusMapper(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
