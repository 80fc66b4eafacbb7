/*
 * Backs the activity and route list screens. It loads pages of tracks through the get-all
 * interactors, attaches any file already held in the cache, and publishes the list, folder names
 * and filter through the view state. Routes are browsed as folders: actualDirectoryPath and
 * directoryPagination grow and shrink together, so the last pagination helper belongs to the
 * folder on screen. totalResults is the list that loadTracks appends to and that resets, deletes
 * and downloads republish. goToDirectory, backDirectory, loadMore and uploadTrack reuse
 * actualScreenGroup, so a loadTracks call must have set it first.
 */
package com.calvitec.link.screens.tracklist

import android.util.Log
import com.calvitec.link.R
import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.category.query.ActivitiesSelectedCategories
import com.calvitec.link.main.features.category.query.DashboardSelectedCategories
import com.calvitec.link.main.features.category.query.RoutesSelectedCategories
import com.calvitec.link.main.features.files.DownloadFileInteractor
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.files.query.DeleteFileQuery
import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor
import com.calvitec.link.main.features.track.interactor.GetDirectoryContentInteractor
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.query.ActivitiesQuery
import com.calvitec.link.main.features.track.query.RoutesQuery
import com.calvitec.link.main.features.track.repository.ServerDidNotProcessActivity
import com.calvitec.link.main.features.track.repository.ServerDidNotProcessRoute
import com.calvitec.link.main.features.track.repository.TrackType
import com.calvitec.link.main.helpers.PaginationHelper
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.Activities
import com.calvitec.link.screens.Routes
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.update
import com.calvitec.link.screens.filter.model.Filter
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.ble.interactor.executeOnUI
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.android.viewmodel.SingleLiveEvent
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainSyncOperation
import kotlinx.coroutines.runBlocking
import logger.Logger
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements TrackListInteractions by delegating each action to an injected interactor; the init
 * block performs a blocking filter read during construction, before any screen call.
 */
class TrackListViewModel @Inject constructor(
        private val navigation: Navigation,
        private val getActivitiesInteractor: GetAllInteractor<Activity>,
        private val getRoutesInteractor: GetAllInteractor<Route>,
        private val uploadActivityInteractor: UploadActivityInteractor,
        private val uploadRouteInteractor: UploadRouteInteractor,
        private val deleteRouteInteractor: DeleteRouteInteractor,
        private val deleteActivityInteractor: DeleteActivityInteractor,
        private val getFileInteractor: DownloadFileInteractor,
        private val shareUrlInteractor: GetShareUrlInteractor,
        private val getFilter: FilterInteractor,
        private val localizedStrings: LocalizedStrings,
        private val getDirectoriesInteractor: GetDirectoryContentInteractor,
        private val getFileDataInteractor: GetFileDataInteractor,
        private val getDeviceInteractor: GetDeviceBondedInteractor,
        @Named("FILE") private val deleteFileInteractor: DeleteInteractor,
        private val logger: Logger,
        private val sendFileOverBTInteractor: SendFileOverBTInteractor,
        private val isScreenPendingRefreshInteractor: IsScreenPendingRefreshInteractor,
        private val analytics: TwoNavAnalytics,
) : ViewStateViewModel<TrackListViewState>(), TrackListInteractions {

    /**
     * Last filter used by loadTracks; starting as null means the first load always counts as a
     * filter change, because the filter read there is dereferenced as non-null.
     */
    private var actualFilter: Filter? = null
    /**
     * Set by every loadTracks call; later actions dereference it with !!, so they throw if no load
     * has happened yet.
     */
    var actualScreenGroup: ScreenGroup? = null
    /**
     * One-shot error messages for the screen; uploadTrack posts them with postValue, while
     * deleteTrack sets value directly.
     */
    val errors = SingleLiveEvent<String>()

    /**
     * Folder names from the root down to the current folder; empty means root. Joined with "/" for
     * uploads and Bluetooth paths, so ["a", "b"] becomes "a/b".
     */
    var actualDirectoryPath = mutableListOf<String>()
    /**
     * Stack of pagination state kept one entry longer than actualDirectoryPath (the extra entry is
     * the root's), so last() is always the current folder's helper while pushes and pops stay
     * paired.
     */
    private var directoryPagination = mutableListOf(PaginationHelper())

    /**
     * Tracks accumulated over the pages loaded for the current folder and filter; resets assign a
     * new list instead of clearing this one.
     */
    private var totalResults: MutableList<Track> = mutableListOf()

    init {
        // Blocks the constructing thread until the dashboard filter is read; any exception is
        // swallowed and leaves the initial filter null.
        val filter = runBlocking {
            try {
                getFilter(DashboardSelectedCategories())
            } catch (e: Exception) {
                null
            }
        }

        // Initial state: no tracks, the empty path (so isRootDirectory is true), both loading
        // flags off, and the dashboard filter.
        viewState.value = TrackListViewState(emptyList(),
            actualDirectoryPath,
            actualDirectoryPath.size == 0,
            false,
            false,
            null,
            filter)
    }

    /**
     * Clears the results and the current folder's pagination, then loads with forceRefresh set,
     * which selects MainSyncOperation.
     */
    override suspend fun firstPageLoad(screenGroup: ScreenGroup) {
        resetData()
        loadTracks(screenGroup, true)
    }

    /**
     * Reloads from scratch only when the screen is flagged as pending refresh; otherwise calls
     * loadTracks without forcing, which appends to the results kept so far.
     */
    override suspend fun onViewRefresh(screenGroup: ScreenGroup) {
        val screenName = when (screenGroup) {
            is Activities -> "ACTIVITY_LIST"
            is Routes -> "ROUTE_LIST"
            else -> throw IllegalArgumentException("sectionGroup not allowed here")
        }
        val shouldRefreshFullData = isScreenPendingRefreshInteractor(screenName)
        if (shouldRefreshFullData) {
            firstPageLoad(screenGroup)
        } else {
            loadTracks(screenGroup, false)
        }
    }

    /**
     * Marks loading, reads the selected categories for the screen, resets accumulation if the
     * filter changed, fetches a page, attaches cached files, appends the page and publishes it.
     */
    override suspend fun loadTracks(screenGroup: ScreenGroup, forceRefresh: Boolean) {
        actualScreenGroup = screenGroup
        viewState.update(logger) {
            it.copy(loading = true, loadingPullToRefresh = forceRefresh)
        }
        // Activities and routes keep separate category selections; any other screen group throws
        // before anything is fetched.
        val filterQuery = when (screenGroup) {
            is Activities -> ActivitiesSelectedCategories()
            is Routes -> RoutesSelectedCategories()
            else -> throw IllegalArgumentException("sectionGroup not allowed here")
        }

        // Force clear in categories
        val filter = getFilter(filterQuery)
        // A different filter invalidates the accumulated pages, so the results and the current
        // folder's pagination start over before this fetch.
        if (filter != actualFilter) {
            actualFilter = filter
            totalResults = mutableListOf()
            directoryPagination.last().reset()
        }

        // forceRefresh selects MainSyncOperation, otherwise CacheSyncOperation; the same flag
        // later decides whether a failure empties the list.
        val operation = if (forceRefresh) {
            MainSyncOperation
        } else {
            CacheSyncOperation
        }
        // Publishes the filter before fetching, so the UI shows it even if the fetch fails.
        viewState.update {
            it.copy(filter = filter)
        }

        try {
            // Both queries take the page from the current folder's helper; only the routes query
            // also receives the folder path.
            val tracks = when (screenGroup) {
                is Activities -> getActivitiesInteractor(
                    ActivitiesQuery(
                        filter.category, filter.calendarSelection,
                        directoryPagination.last().pageWillLoad()),
                    operation).map {
                    // The lookup uses CacheOperation only, so a track gets a file just when one is
                    // already cached. DataNotFoundException maps to null; any other exception
                    // fails the whole page.
                    val file = try {
                        getFileInteractor(it, CacheOperation)
                    } catch (e: DataNotFoundException) {
                        null
                    }
                    it.copy(file = file)
                }
                is Routes -> getRoutesInteractor(
                    RoutesQuery(
                        filter.category, filter.calendarSelection,
                        actualDirectoryPath, directoryPagination.last().pageWillLoad()),
                    operation).map {
                    val file = try {
                        getFileInteractor(it, CacheOperation)
                    } catch (e: DataNotFoundException) {
                        null
                    }
                    it.copy(file = file)
                }
                else -> {
                    throw IllegalArgumentException("screenGroup must be Activities or Routes")
                }
            }
            // Reached only after a successful fetch, so a failed page is never recorded on the
            // helper; passes whether the page came back empty.
            directoryPagination.last().pageDidLoad(tracks.isEmpty())
            // Folder names are fetched only for routes; a failure here is logged and yields an
            // empty directory list instead of discarding the tracks already fetched.
            val names = if (screenGroup is Routes) {
                try {
                    getDirectoriesInteractor(actualDirectoryPath)
                } catch (e: Exception) {
                    Log.e("ERROR", "problem retrieving directories")
                    null
                }
            } else null
            // Appends rather than replaces, so successive calls build the list page by page;
            // toList publishes a snapshot that later changes to totalResults do not alter.
            totalResults.addAll(tracks)
            viewState.update(logger) {
                it.copy(trackList = totalResults.toList(),
                    directoryList = names?.directories ?: listOf(),
                    isRootDirectory = actualDirectoryPath.size == 0,
                    filter = filter)
            }
        } catch (e: Exception) {
            // Any failure in fetching, mapping or publishing ends up here.
            logger.e(TAG, "error: ${e.message}")
            // Inside a folder, a failure pops the last path segment and its pagination helper
            // together, keeping both stacks aligned; at the root nothing is popped.
            if (actualDirectoryPath.size > 0) {
                actualDirectoryPath.removeAt(actualDirectoryPath.size - 1)
                directoryPagination.removeAt(directoryPagination.size - 1)
            }
            // A failed normal or paged load clears the shown list, while a failed forced refresh
            // keeps the previous list on screen.
            if (!forceRefresh) {
                viewState.update(logger) {
                    it.copy(trackList = emptyList())
                }
            }
        } finally {
            // Runs after success or failure, so both spinners are cleared on every path through
            // the try.
            viewState.update(logger) {
                it.copy(loading = false, loadingPullToRefresh = false)
            }
        }
    }

    override suspend fun goToTrackDetail(track: Track) {
        navigation.goToTrackDetail(track)
    }

    /**
     * Uploads a file as an activity or as a route in the current folder. On success it reloads
     * from the first page and opens the new track; on failure it posts a localized message.
     */
    override suspend fun uploadTrack(file: File, type: TrackType, twoNavSyncService: TwoNavSyncService) {
        viewState.update(logger) {
            it.copy(loading = true)
        }
        try {
            val newTrack = when (type) {
                TrackType.ACTIVITY -> {
                    analytics.logAdd(file.name,
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityList)
                    uploadActivityInteractor(file, twoNavSyncService)
                }
                TrackType.ROUTE -> {
                    analytics.logAdd(file.name,
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteList)
                    // At the root the path joins to an empty string.
                    val path: String = actualDirectoryPath.joinToString("/")
                    uploadRouteInteractor(file, path, twoNavSyncService)
                }
                else -> throw IllegalStateException()
            }
            // Clears loading before firstPageLoad sets it again for the reload.
            viewState.update(logger) {
                it.copy(trackList = totalResults.toList(), loading = false)
            }
            // Reloading happens before navigation, and it reuses the screen group of the last
            // load.
            firstPageLoad(actualScreenGroup!!)
            navigation.goToTrackDetail(newTrack)
        } catch (e: Exception) {
            logger.e(TAG, e.message.toString())
            viewState.update(logger) {
                it.copy(loading = false)
            }
            // The two server-not-processed errors get specific messages; any other exception shows
            // the generic server-down message.
            when (e) {
                is ServerDidNotProcessActivity -> {
                    errors.postValue(localizedStrings[R.string.ls_error_uploaded_activity_not_available])
                }
                is ServerDidNotProcessRoute -> {
                    errors.postValue(localizedStrings[R.string.ls_error_uploaded_route_not_available])
                }
                else -> errors.postValue(localizedStrings[R.string.ls_error_server_down_message])
            }
        }
    }

    override suspend fun getTrackData(track: Track): ByteArray {
        return getFileDataInteractor(track)
    }

    override suspend fun isDevicePaired(): Boolean {
        // A device counts as paired when the bonded-device lookup returns non-null.
        return getDeviceInteractor() != null
    }

    override suspend fun sendFileOverBluetooth(
            track: Track,
            byteArray: ByteArray,
            twoNavSyncService: TwoNavSyncService,
            progress: (Double) -> Unit,
            completion: (FileSender.TransferError?) -> Unit
    ) {
        // Analytics are logged only for Activity or Route; any other track is still sent, just
        // without an event.
        if (track is Activity) {
            analytics.logSendToDevice(track.id.toString(),
                TwoNavAnalytics.ContentType.Activity,
                TwoNavAnalytics.Screen.ActivityList)
        } else if (track is Route) {
            analytics.logSendToDevice(track.id.toString(),
                TwoNavAnalytics.ContentType.Route,
                TwoNavAnalytics.Screen.RouteList)
        }
        val name = track.title
        val paths = actualDirectoryPath.joinToString("/")
        // Destination is the folder path plus the track title: path ["a", "b"] and title "t" give
        // "a/b/t"; at the root it is just "t".
        val fullPath = if (paths.isNotEmpty()) "$paths/$name" else name
        sendFileOverBTInteractor.executeOnUI(fullPath, byteArray, true, twoNavSyncService, progress, completion)
    }

    /**
     * Pushes a path segment and a fresh helper together, drops the current results and loads the
     * folder's first page without forcing.
     */
    override suspend fun goToDirectory(directory: String) {
        actualDirectoryPath.add(directory)
        directoryPagination.add(PaginationHelper())
        totalResults = mutableListOf()
        loadTracks(actualScreenGroup!!, false)
    }

    /**
     * Pops both stacks together and resets the parent's helper so the parent reloads from its
     * first page; at the root it only clears results and reloads.
     */
    override suspend fun backDirectory() {
        if (actualDirectoryPath.size > 0) {
            actualDirectoryPath.removeAt(actualDirectoryPath.size - 1)
            directoryPagination.removeAt(directoryPagination.size - 1)
            directoryPagination.last().reset()
        }
        totalResults = mutableListOf()
        loadTracks(actualScreenGroup!!, false)
    }

    /**
     * Toggles a track's local copy: a cached file is deleted and track.file cleared; otherwise the
     * file is downloaded and analytics logged.
     */
    override suspend fun downloadTrack(track: Track) {
        // Any lookup failure counts as having no cached file, which leads to a download.
        val file = try {
            getFileInteractor(track, CacheOperation)
        } catch (e: Exception) {
            null
        }
        if (file == null) {
            if (track is Activity) {
                analytics.logDownload(track.id.toString(),
                    TwoNavAnalytics.ContentType.Activity,
                    TwoNavAnalytics.Screen.ActivityList)
            } else if (track is Route) {
                analytics.logDownload(track.id.toString(),
                    TwoNavAnalytics.ContentType.Route,
                    TwoNavAnalytics.Screen.RouteList)
            }
            // Called without an operation argument, so the interactor's default applies instead of
            // CacheOperation.
            val downloadedFile = getFileInteractor(track)
            if (downloadedFile != null) {
                // Mutates the track in place; republishing a copy of totalResults redraws the list
                // with the new file state when this track object is the one held there.
                track.file = downloadedFile
                viewState.update(logger) {
                    it.copy(trackList = totalResults.toList())
                }
            }
        } else {
            // The cached file is deleted by the track's slug.
            deleteFileInteractor(DeleteFileQuery(track.slug), CacheOperation)
            track.file = null
            viewState.update(logger) {
                it.copy(trackList = totalResults.toList())
            }
        }
    }

    /**
     * Sets loading before loadTracks does the same; with forceRefresh false the next page is
     * appended through CacheSyncOperation.
     */
    override suspend fun loadMore() {
        viewState.update(logger) {
            it.copy(loading = true, loadingPullToRefresh = false)
        }
        loadTracks(actualScreenGroup!!, false)
    }

    override suspend fun deleteTrack(track: Track, screenGroup: ScreenGroup) {
        try {
            viewState.update(logger) {
                it.copy(loading = true)
            }
            // Only Activity and Route are deleted on the server; other tracks go straight to
            // removal from the list.
            when (track) {
                is Activity -> {
                    deleteActivityInteractor(track.slug)
                    analytics.logDelete(track.id.toString(),
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityList)
                }
                is Route -> {
                    deleteRouteInteractor(track.slug)
                    analytics.logDelete(track.id.toString(),
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteList)
                }
            }
            // If no loaded track has this id, indexOfFirst gives -1, removeAt throws, and the
            // catch posts the delete error.
            val deletedTrackIndex = totalResults.indexOfFirst { it.id == track.id }
            totalResults.removeAt(deletedTrackIndex)
            viewState.update(logger) {
                it.copy(trackList = totalResults.toList())
            }
        } catch (e: Exception) {
            // Any failure, from the server delete or from the list removal, shows this same
            // message.
            errors.value = localizedStrings[R.string.ls_error_track_delete]
        } finally {
            viewState.update(logger) {
                it.copy(loading = false)
            }
        }
    }

    /**
     * Returns the first share URL, or null when the list is empty or anything throws; analytics
     * are logged only after the URL fetch succeeds.
     */
    override suspend fun shareTrack(track: Track): String? {
        return try {
            val url = shareUrlInteractor(track.slug)
            when (track) {
                is Activity -> {
                    analytics.logShareEvent(track.id.toString(),
                        TwoNavAnalytics.ContentType.Activity,
                        TwoNavAnalytics.Screen.ActivityList)
                }
                is Route -> {
                    analytics.logShareEvent(track.id.toString(),
                        TwoNavAnalytics.ContentType.Route,
                        TwoNavAnalytics.Screen.RouteList)
                }
                else -> throw IllegalStateException()
            }
            url.firstOrNull()
        } catch (e: Exception) {
            Log.e("ERROR", "problem retrieving sharable urls: ${e.message}")
            null
        }
    }

    /**
     * Clears results and resets only the current folder's helper; the folder path is kept, so a
     * reload shows the same folder.
     */
    private fun resetData() {
        totalResults = mutableListOf()
        directoryPagination.last().reset()
    }

    companion object {
        /**
         * Log tag used with logger.e; the Log.e calls use "ERROR" instead.
         */
        const val TAG = "TrackListViewModel"
    }
}
