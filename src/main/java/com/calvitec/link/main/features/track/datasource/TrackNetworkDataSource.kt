/*
 * Fetches tracks from TrackService and stamps each one with the current time and the default cache
 * expiry, so the layers above can judge how fresh it is. Single-track reads also downsample the
 * elevation, speed and heart-rate series with resample, which keeps graph data bounded. List reads
 * send activity and route queries to the same getTracks call with different filters. Deletion
 * forwards a slug. Any other query type raises QueryNotSupportedException.
 */
package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.features.common.data.CacheExpireTime
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.query.ActivitiesQuery
import com.calvitec.link.main.features.track.query.RoutesQuery
import com.calvitec.link.main.features.track.query.TrackQuery
import com.calvitec.link.main.features.track.service.TrackService
import com.zalrivex.harmony.kotlin.core.ext.formatedDateText
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Date
import javax.inject.Inject

class TrackNetworkDataSource @Inject constructor(
  private val trackService: TrackService
) : GetDataSource<TrackEntity>, DeleteDataSource {

  override suspend fun get(query: Query): TrackEntity {
    if (query !is TrackQuery) {
      throw QueryNotSupportedException("this call only supports: ${TrackQuery::class.simpleName}")
    }
    // The slug in the TrackQuery selects the single track to fetch.
    var track = trackService.fetchTrackDetail(query.slug)
    track.lastUpdate = Date()
    track.expiryTime = CacheExpireTime.DEFAULT
    // The three series are passed to copy by position, so they must stay in the order of its
    // parameters. When graphics is null, changeGraphics receives null. Each series is resampled
    // over both distance and time.
    track = track.changeGraphics(track.graphics?.copy(
      track.graphics?.elevationsGraphics?.let {
        it.copy(
          withRespectToDistance = it.withRespectToDistance?.resample(),
          withRespectToTime = it.withRespectToTime?.resample()
        )
      },
      track.graphics?.speedGraphics?.let {
        it.copy(
          withRespectToDistance = it.withRespectToDistance?.resample(),
          withRespectToTime = it.withRespectToTime?.resample()
        )
      },
      track.graphics?.heartRateGraphics?.let {
        it.copy(
          withRespectToDistance = it.withRespectToDistance?.resample(),
          withRespectToTime = it.withRespectToTime?.resample()
        )
      }
    ))
    return track
  }

  override suspend fun getAll(query: Query): List<TrackEntity> {
    val tracks = when (query) {
      is ActivitiesQuery -> {
        // Activities are filtered by category id and by the calendar selection's start and end,
        // formatted as yyyy-MM-dd. No directory is sent.
        trackService.getTracks(
          trackType = "activity",
          category = query.category?.id,
          startDate = query.calendarSelection?.range()?.start?.formatedDateText("yyyy-MM-dd"),
          endDate = query.calendarSelection?.range()?.endInclusive?.formatedDateText("yyyy-MM-dd"),
          directory = null,
          page = query.page
        )
      }
      is RoutesQuery -> {
        // Routes ignore dates. Directory segments are joined with "/", so ["a","b"] becomes "a/b",
        // and an empty path is sent as null.
        trackService.getTracks(
          trackType = "route",
          category = query.category?.id,
          startDate = null,
          endDate = null,
          directory = query.directoryPath.takeIf { it.isNotEmpty() }?.joinToString("/"),
          page = query.page
        )
      }
      else -> throw QueryNotSupportedException("this call only supports: ${ActivitiesQuery::class.simpleName}, ${RoutesQuery::class.simpleName}")
    }
    // Every listed track gets the same freshness stamp that get applies to a single track.
    tracks.forEach {
      it.lastUpdate = Date()
      it.expiryTime = CacheExpireTime.DEFAULT
    }
    return tracks

  }

  override suspend fun delete(query: Query) {
    when (query) {
      is TrackQuery -> trackService.deleteTrack(query.slug)
      else -> throw QueryNotSupportedException("this call only supports: ${TrackQuery::class.simpleName}")
    }
  }

  override suspend fun deleteAll(query: Query) {
    throw NotImplementedError()
  }

}
