/*
 * Runs a track detail screen for an activity or a route. loadTrackInfo picks the detail interactor
 * that matches the track type, checks the cache for a stored file and publishes a
 * TrackDetailsViewState; failures are posted to errors as localized text. It also sets the track,
 * title and file fields, which the later actions read: map, download toggle, data export,
 * Bluetooth send, delete and share. So it has to run first, since reading the lateinit track
 * before then throws. Each action on an Activity or a Route also logs an analytics event tagged
 * with that content type and its detail screen.
 */
package com.calvitec.link.screens.trackdetails

import android.util.Log
import com.calvitec.link.R
import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.files.DownloadFileInteractor
import com.calvitec.link.main.features.files.query.DeleteFileQuery
import com.calvitec.link.main.features.refreshscreen.interactor.SetScreenPendingRefreshInteractor
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.DefaultTrackDetail
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.query.TrackQuery
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.debugValue
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.ble.interactor.executeOnUI
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.android.viewmodel.SingleLiveEvent
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import logger.Logger

class TrackDetailsViewModel @Inject constructor(
    @Named("Routes")
    private val getRouteDetailInteractor: GetInteractor<DefaultTrackDetail>,
    @Named("Activities")
    private val getActivityDetailInteractor: GetInteractor<DefaultTrackDetail>,
    private val localizedStrings: LocalizedStrings,
    private val uploadRouteInteractor: UploadRouteInteractor,
    private val uploadActivityInteractor: UploadActivityInteractor,
    private val deleteRouteInteractor: DeleteRouteInteractor,
    private val deleteActivityInteractor: DeleteActivityInteractor,
    private val getFileInteractor: DownloadFileInteractor,
    private val getShareUrlInteractor: GetShareUrlInteractor,
    private val getFileDataInteractor: GetFileDataInteractor,
    @Named("FILE") private val deleteFileInteractor: DeleteInteractor,
    private val getDeviceInteractor: GetDeviceBondedInteractor,
    private val navigation: Navigation,
    private val logger: Logger,
    private val sendFileOverBTInteractor: SendFileOverBTInteractor,
    private val setScreenPendingRefreshInteractor: SetScreenPendingRefreshInteractor,
    private val analytics: TwoNavAnalytics

) : ViewStateViewModel<TrackDetailsViewState>(), TrackDetailsInteractions {

    /**
     * The cached file found by loadTrackInfo, or null when nothing is cached or the cache lookup
     * threw. getTrackData passes it on as is.
     */
    private var file: File? = null
    /**
     * Set at the start of loadTrackInfo, before any request, so it holds the item even when the
     * detail request fails.
     */
    private lateinit var track: Track
    /**
     * Null until a detail request succeeds; getTrackData refuses to run while it is null.
     */
    private var title: String? = null

    /**
     * One-shot user-facing error messages for the load and delete failures.
     */
    val errors: SingleLiveEvent<String> = SingleLiveEvent()

    init {
        // Empty starting state, so observers have a value before the first load finishes.
        viewState.value = TrackDetailsViewState(
            points = listOf(),
            statistics = emptyList(),
            loading = false,
            data = "",
            title = "",
            category = null,
            downloaded = false,
            charts = null
        )
    }

    override suspend fun loadTrackInfo(item: Track) {

        viewState.debugValue(logger) { it.copy(loading = true) }


        track = item

        val response = try {
            when (item) {
                is Activity -> getActivityDetailInteractor.invoke(TrackQuery(item.slug))
                is Route -> getRouteDetailInteractor.invoke((TrackQuery(item.slug)))
                else -> {
                    // This exception is caught just below like any request failure, so a plain
                    // Track ends in the null response path and shows the load error.
                    throw IllegalStateException()
                }
            }
        } catch (exception: Exception) {
            null
        }

        // A failed load resets title to null, even if an earlier load had set it.
        title = response?.title

        // Only the cache is checked. A null file means downloaded is false.
        file = try {
            getFileInteractor.invoke(item, CacheOperation)
        } catch (e: Exception) {
            //Do nothing
            null
        }


        if (response != null) {
            viewState.debugValue(logger) {
                // For routes the title field shows the track title instead of a formatted date.
                it.copy(
                    points = response.map ?: listOf(),
                    statistics = response.statistics ?: listOf(),
                    charts = response.charts,
                    loading = false,
                    title = if (response.trackType == "route") response.title else response.formattedDate(),
                    data = response.data,
                    category = response.category,
                    downloaded = (file != null)

                )
            }
        } else {
            viewState.debugValue(logger) {
                // Only loading changes; the other fields keep the initial or previous values.
                it.copy(
                    loading = false
                )
            }
            errors.postValue(localizedStrings.get(R.string.ls_error_track_detail))
        }
    }

    override suspend fun openMap() {
        navigation.goToMap(track)
    }

    /**
     * Toggles the local copy: a cached file is deleted, otherwise the track is logged and
     * downloaded. In both cases the list screen is then marked for refresh.
     */
    override suspend fun downloadTrack() {
        val currentTrack = this.track
        val track = try {
            getFileInteractor.invoke(currentTrack, CacheOperation)
        } catch (e: Exception) {
            //Do nothing
            null
        }

        if (track != null) {
            // The cache entry is keyed by the track slug.
            deleteFileInteractor.invoke(DeleteFileQuery(currentTrack.slug), CacheOperation)
        } else {

            // No else branch, so a track that is neither Activity nor Route logs nothing but is
            // still downloaded.
            when (currentTrack) {
                is Activity ->

                    analytics.logDownload(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityDetail
                    )
                is Route ->
                    analytics.logDownload(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteDetail
                    )
            }

            try {
                // Called without CacheOperation. Errors are swallowed, so the refresh below still
                // runs after a failed download.
                getFileInteractor.invoke(currentTrack)
            } catch (e: Exception) {
                //Do nothing
            }
        }

        setScreenPendingRefresh()
    }

    private suspend fun setScreenPendingRefresh() {
        // Every track that is not an Activity, including a plain Track, refreshes ROUTE_LIST.
        val screenPendingToRefresh = when (track) {
            is Activity -> "ACTIVITY_LIST"
            else -> "ROUTE_LIST"
        }

        setScreenPendingRefreshInteractor.invoke(
            screenPendingToRefresh
        )
    }

    /**
     * Returns the loaded title paired with the track file's bytes. The bytes are read through a
     * temporary Track that carries only the title, the slug and the cached file.
     */
    override suspend fun getTrackData(): Pair<String, ByteArray> {
        val title = this.title
        // On failure require throws IllegalArgumentException with "No track to upload"; the
        // Log.wtf call sits inside the message block, so it runs only then.
        require(title != null) {
            Log.wtf("TrackDetailsViewModel", "Shouldn't get into here")
            "No track to upload"
        }

        // Id 0, an empty category and nulls fill the remaining fields; file may itself be null
        // when loadTrackInfo found no cached copy.
        val track = Track(
            0,
            title,
            this.track.slug,
            Category("", "", false),
            null,
            null,
            null,
            null,
            null,
            file
        )
        val data = getFileDataInteractor.invoke(track)

        return title to data
    }

    override suspend fun isDevicePaired(): Boolean {
        // Any non-null result from the bonded-device lookup counts as paired.
        return getDeviceInteractor.invoke() != null
    }

    /**
     * The transfer outcome is reported only through the two callbacks; this method returns once
     * the send has been handed off.
     */
    override suspend fun sendFileOverBluetooth(
        name: String,
        byteArray: ByteArray,
        twoNavSyncService: TwoNavSyncService,
        progressionFileUploadCallback: (Double) -> Unit,
        completion: (FileSender.TransferError?) -> Unit
    ) {
        // The send event is logged before the transfer starts, so it is recorded whether or not
        // the transfer succeeds.
        when (val currentTrack = this.track) {
            is Activity ->

                analytics.logSendToDevice(
                    currentTrack.id.toString(),
                    TwoNavAnalytics.ContentType.Activity,
                    TwoNavAnalytics.Screen.ActivityDetail
                )
            is Route ->
                analytics.logSendToDevice(
                    currentTrack.id.toString(),
                    TwoNavAnalytics.ContentType.Route,
                    TwoNavAnalytics.Screen.RouteDetail
                )
        }

        sendFileOverBTInteractor.executeOnUI(
            name,
            byteArray,
            true,
            twoNavSyncService,
            progressionFileUploadCallback,
            completion
        )
    }

    /**
     * Shows loading, deletes the track remotely, logs it and marks the list screen for refresh.
     * onFinished is called only on success.
     */
    override suspend fun deleteTrack(onFinished: () -> Unit) {
        viewState.debugValue(logger) {
            it.copy(loading = true)
        }
        // Set only after both the delete and setScreenPendingRefresh return. If the refresh throws
        // after a successful delete, the catch still posts the delete error and onFinished is
        // skipped.
        var deleted = false
        try {
            when (val currentTrack = this.track) {
                is Activity -> {
                    deleteActivityInteractor.invoke(currentTrack.slug)
                    analytics.logDelete(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityDetail
                    )
                }
                is Route -> {
                    deleteRouteInteractor.invoke(currentTrack.slug)
                    analytics.logDelete(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteDetail
                    )
                }
            }
            setScreenPendingRefresh()
            deleted = true
        } catch (exception: Exception) {
            // localizedMessage may be null; the empty string is logged in that case.
            logger.e("TrackDetailsViewModel", exception.localizedMessage.orEmpty())
            viewState.debugValue(logger) {
                it.copy(loading = false)
            }
            errors.postValue(localizedStrings.get(R.string.ls_error_track_delete))
        } finally {
            // onFinished runs only when the delete succeeded, and only after a fixed 5 second
            // wait. loading is not set back to false here.
            if (deleted) {
                delay(5000)
                onFinished()
            }
        }
    }

    /**
     * Returns the first share URL, or null when the list is empty or any step throws.
     */
    override suspend fun shareTrack(): String? {
        return try {
            // The URL request runs before the type check, so for a plain Track it is fetched and
            // then dropped by the throw below.
            val sharableUrlList = getShareUrlInteractor.invoke(track.slug)
            val url = sharableUrlList.firstOrNull()
            when (val currentTrack = this.track) {

                is Activity -> {
                    analytics.logShareEvent(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityDetail
                    )
                }

                is Route -> {
                    analytics.logShareEvent(
                        currentTrack.id.toString(),
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteDetail
                    )
                }
                else -> {
                    // Caught by the catch below, so the caller just receives null.
                    throw IllegalStateException()
                }

            }
            url
        } catch (exception: Exception) {
            // Only the exception message is logged; the stack trace is not passed to Log.e.
            Log.e("ERROR", "problem retrieving sharable urls: " + exception.message)
            null
        }
    }
}
