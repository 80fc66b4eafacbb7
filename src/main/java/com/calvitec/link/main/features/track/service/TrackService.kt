/*
 * Declares the Retrofit endpoints for tracks and directories; each call is a suspend function
 * whose JSON reply is converted into the shown entity types.
 */
package com.calvitec.link.main.features.track.service

import com.calvitec.link.main.features.track.entity.DirectoryContentEntity
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.DownloadTrackUrl
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackService {

    /**
     * Retrofit leaves any filter passed as null out of the query string, so a call with all nulls
     * requests tracks with no filters.
     */
    @GET("tracks")
    suspend fun getTracks(
            @Query("track_type") trackType: String?,
            @Query("category") category: String?,
            @Query("start_date") startDate: String?,
            @Query("end_date") endDate: String?,
            @Query("directory") directory: String?,
            @Query("page") page: Int?
    ): List<TrackEntity>

    /**
     * The slug is put into the path, so one identifier serves the detail, URL and delete calls.
     */
    @GET("tracks/{slug}/url")
    suspend fun getDownloadTrakUrl(
            @Path("slug") slug: String
    ): DownloadTrackUrl

    /**
     * Has no return value; a non-success HTTP status comes back as a thrown exception instead.
     */
    @DELETE("tracks/{slug}")
    suspend fun deleteTrack(
            @Path("slug") slug: String
    )

    @GET("tracks/{slug}")
    suspend fun fetchTrackDetail(
            @Path("slug") slug: String
    ): TrackEntity


    @GET("tracks/{slug}/public_url")
    suspend fun getPublicTrakUrl(
            @Path("slug") slug: String
    ): List<String>

    @GET("last-tracks")
    suspend fun getuserLastTracks(): TrackLastUploadsIdsEntity

    @GET("directories")
    suspend fun getDirectoriesTracks(
            @Query("track_type") trackType: String?,
            @Query("directory") directory: String?
    ): DirectoryContentEntity

}
