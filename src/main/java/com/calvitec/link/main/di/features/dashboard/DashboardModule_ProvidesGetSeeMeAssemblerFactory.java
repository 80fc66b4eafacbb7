/*
 * Builds the GetInteractor<SeeMeStatus> binding. It joins a GetDataSource of SeeMeStatusEntity, a
 * Mapper from that entity to SeeMeStatus, and a Context, then passes them with the module to
 * DashboardModule.providesGetSeeMeAssembler. The data source here is whatever
 * GetDataSource<SeeMeStatusEntity> the graph binds, such as the one the module's status-datasource
 * method returns. The result then feeds the interactor factory that needs a
 * GetInteractor<SeeMeStatus>.
 */
package com.calvitec.link.main.di.features.dashboard;

import android.content.Context;

import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity;
import com.calvitec.link.main.features.seeme.model.SeeMeStatus;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesGetSeeMeAssemblerFactory implements Factory<GetInteractor<SeeMeStatus>> {
  private final DashboardModule module;

  /**
   * Typed only by its interface, so this factory does not depend on which concrete source sits
   * behind it.
   */
  private final Provider<GetDataSource<SeeMeStatusEntity>> networkDatasourceProvider;

  private final Provider<Mapper<SeeMeStatusEntity, SeeMeStatus>> mapperProvider;

  private final Provider<Context> contextProvider;

  public DashboardModule_ProvidesGetSeeMeAssemblerFactory(DashboardModule module,
      Provider<GetDataSource<SeeMeStatusEntity>> networkDatasourceProvider,
      Provider<Mapper<SeeMeStatusEntity, SeeMeStatus>> mapperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetInteractor<SeeMeStatus> get() {
    // The three providers are resolved in argument order on each call, and the module method is
    // invoked each time.
    return providesGetSeeMeAssembler(module, networkDatasourceProvider.get(), mapperProvider.get(), contextProvider.get());
  }

  public static DashboardModule_ProvidesGetSeeMeAssemblerFactory create(DashboardModule module,
      Provider<GetDataSource<SeeMeStatusEntity>> networkDatasourceProvider,
      Provider<Mapper<SeeMeStatusEntity, SeeMeStatus>> mapperProvider,
      Provider<Context> contextProvider) {
    return new DashboardModule_ProvidesGetSeeMeAssemblerFactory(module, networkDatasourceProvider, mapperProvider, contextProvider);
  }

  public static GetInteractor<SeeMeStatus> providesGetSeeMeAssembler(DashboardModule instance,
      GetDataSource<SeeMeStatusEntity> networkDatasource,
      Mapper<SeeMeStatusEntity, SeeMeStatus> mapper, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, and
    // otherwise returns the interactor as is.
    return Preconditions.checkNotNull(instance.providesGetSeeMeAssembler(networkDatasource, mapper, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
