/*
 * Supplies TrackUploadRepository objects to Dagger by resolving six Providers: two track cache
 * repositories, a PutDataSource for File uploads, a GetDataSource for the last upload ids, a Gson
 * instance and a Logger. get() resolves them in declaration order and passes the values by
 * position to the constructor. create() only stores the Providers, and newInstance() accepts
 * values that are already resolved. All six fields are final and set once, in the constructor.
 */
package com.calvitec.link.main.features.track.repository;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity;
import com.google.gson.Gson;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import logger.Logger;

public final class TrackUploadRepository_Factory implements Factory<TrackUploadRepository> {
  /**
   * Has exactly the same type as routeRepositoryProvider, so the type system cannot tell the two
   * apart. The activity repository must stay first and the route repository second in every
   * constructor, parameter list and call here.
   */
  private final Provider<TrackCacheRepository<TrackEntity>> activityRepositoryProvider;

  private final Provider<TrackCacheRepository<TrackEntity>> routeRepositoryProvider;

  private final Provider<PutDataSource<File>> trackUploadDataSourceProvider;

  private final Provider<GetDataSource<TrackLastUploadsIdsEntity>> trackLastUploadIdsDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public TrackUploadRepository_Factory(
      Provider<TrackCacheRepository<TrackEntity>> activityRepositoryProvider,
      Provider<TrackCacheRepository<TrackEntity>> routeRepositoryProvider,
      Provider<PutDataSource<File>> trackUploadDataSourceProvider,
      Provider<GetDataSource<TrackLastUploadsIdsEntity>> trackLastUploadIdsDataSourceProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.trackUploadDataSourceProvider = trackUploadDataSourceProvider;
    this.trackLastUploadIdsDataSourceProvider = trackLastUploadIdsDataSourceProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TrackUploadRepository get() {
    // Calls get() on each Provider from left to right and builds a new repository every time.
    // Repositories from one factory therefore share dependencies only if the Providers return
    // shared objects.
    return newInstance(activityRepositoryProvider.get(), routeRepositoryProvider.get(), trackUploadDataSourceProvider.get(), trackLastUploadIdsDataSourceProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static TrackUploadRepository_Factory create(
      Provider<TrackCacheRepository<TrackEntity>> activityRepositoryProvider,
      Provider<TrackCacheRepository<TrackEntity>> routeRepositoryProvider,
      Provider<PutDataSource<File>> trackUploadDataSourceProvider,
      Provider<GetDataSource<TrackLastUploadsIdsEntity>> trackLastUploadIdsDataSourceProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    return new TrackUploadRepository_Factory(activityRepositoryProvider, routeRepositoryProvider, trackUploadDataSourceProvider, trackLastUploadIdsDataSourceProvider, gsonProvider, loggerProvider);
  }

  public static TrackUploadRepository newInstance(
      TrackCacheRepository<TrackEntity> activityRepository,
      TrackCacheRepository<TrackEntity> routeRepository,
      PutDataSource<File> trackUploadDataSource,
      GetDataSource<TrackLastUploadsIdsEntity> trackLastUploadIdsDataSource, Gson gson,
      Logger logger) {
    // The argument order matches the parameter list exactly, which matters for the two cache
    // repositories of the same type.
    return new TrackUploadRepository(activityRepository, routeRepository, trackUploadDataSource, trackLastUploadIdsDataSource, gson, logger);
  }
}
