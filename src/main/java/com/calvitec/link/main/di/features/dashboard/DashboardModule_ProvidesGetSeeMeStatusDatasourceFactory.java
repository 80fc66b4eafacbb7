/*
 * Exposes a SeeMeStatusNetworkDatasource under the interface type
 * GetDataSource<SeeMeStatusEntity>. It takes the concrete source from its provider and passes it
 * through DashboardModule.providesGetSeeMeStatusDatasource, so consumers ask for the interface,
 * not the network class. A null result is rejected before it is handed out.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.seeme.datasource.SeeMeStatusNetworkDatasource;
import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory implements Factory<GetDataSource<SeeMeStatusEntity>> {
  private final DashboardModule module;

  private final Provider<SeeMeStatusNetworkDatasource> datasourceProvider;

  public DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory(DashboardModule module,
      Provider<SeeMeStatusNetworkDatasource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetDataSource<SeeMeStatusEntity> get() {
    // Resolves the concrete data source and calls the module again on every request; caching, if
    // any, comes from scoping elsewhere.
    return providesGetSeeMeStatusDatasource(module, datasourceProvider.get());
  }

  public static DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory create(
      DashboardModule module, Provider<SeeMeStatusNetworkDatasource> datasourceProvider) {
    return new DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory(module, datasourceProvider);
  }

  public static GetDataSource<SeeMeStatusEntity> providesGetSeeMeStatusDatasource(
      DashboardModule instance, SeeMeStatusNetworkDatasource datasource) {
    return Preconditions.checkNotNull(instance.providesGetSeeMeStatusDatasource(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
