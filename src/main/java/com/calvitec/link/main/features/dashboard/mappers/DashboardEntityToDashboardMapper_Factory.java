/*
 * Assembles a DashboardEntityToDashboardMapper from two track mappers: one turns track entities
 * into activities, and one turns tracker entities into routes. get() resolves both from their
 * providers at call time and passes them to the constructor. newInstance does the same with
 * instances the caller already holds. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package com.calvitec.link.main.features.dashboard.mappers;

import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper;
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardEntityToDashboardMapper_Factory implements Factory<DashboardEntityToDashboardMapper> {
  private final Provider<TrackEntityToActivityMapper> trackEntityToActivityMapperProvider;

  private final Provider<TrackerEntityToRouteMapper> trackerEntityToRouteMapperProvider;

  public DashboardEntityToDashboardMapper_Factory(
      Provider<TrackEntityToActivityMapper> trackEntityToActivityMapperProvider,
      Provider<TrackerEntityToRouteMapper> trackerEntityToRouteMapperProvider) {
    this.trackEntityToActivityMapperProvider = trackEntityToActivityMapperProvider;
    this.trackerEntityToRouteMapperProvider = trackerEntityToRouteMapperProvider;
  }

  @Override
  public DashboardEntityToDashboardMapper get() {
    // The activity mapper goes first and the route mapper second, matching the constructor's
    // parameter order. Their types differ, so a swapped order would not compile.
    return new DashboardEntityToDashboardMapper(trackEntityToActivityMapperProvider.get(), trackerEntityToRouteMapperProvider.get());
  }

  public static DashboardEntityToDashboardMapper_Factory create(
      Provider<TrackEntityToActivityMapper> trackEntityToActivityMapperProvider,
      Provider<TrackerEntityToRouteMapper> trackerEntityToRouteMapperProvider) {
    return new DashboardEntityToDashboardMapper_Factory(trackEntityToActivityMapperProvider, trackerEntityToRouteMapperProvider);
  }

  public static DashboardEntityToDashboardMapper newInstance(
      TrackEntityToActivityMapper trackEntityToActivityMapper,
      TrackerEntityToRouteMapper trackerEntityToRouteMapper) {
    return new DashboardEntityToDashboardMapper(trackEntityToActivityMapper, trackerEntityToRouteMapper);
  }
}
