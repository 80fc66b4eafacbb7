/*
 * Drives the dashboard screen: it builds a view state of statistics, the last activity and route,
 * device info and SeeMe status, and publishes every change by copying the current `viewState`
 * value. `loadData` fills the statistics and caches the last activity and route in two fields.
 * `shareActivity`, the two navigation methods and `sendLastRouteToPairedDevice` read those fields,
 * so they only act on real data after a successful load. Uploads show a loading flag, open the new
 * track's detail on success, and post a localized message on `errors` on failure. Device info
 * comes from the bonded-device and last-known-connection interactors, through `refresh` or
 * `updateStatus`.
 */
package com.calvitec.link.screens.dashboard

import android.util.Log
import com.calvitec.link.R
import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.category.query.DashboardSelectedCategories
import com.calvitec.link.main.features.dashboard.model.Dashboard
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.query.DashboardFilterQuery
import com.calvitec.link.main.features.track.repository.ServerDidNotProcessActivity
import com.calvitec.link.main.features.track.repository.ServerDidNotProcessRoute
import com.calvitec.link.main.navigation.Navigation
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.ble.interactor.executeOnUI
import com.zalrivex.ble.model.Device
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.harmony.kotlin.android.ext.digits
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.android.viewmodel.SingleLiveEvent
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheSyncOperation
import kotlinx.coroutines.runBlocking
import java.io.File
import javax.inject.Inject
import logger.Logger

/**
 * Each state change below uses the same steps: copy `viewState.value`, log it under the state
 * class name, then assign it. Because `init` sets a value first, these copies have a state to
 * start from.
 */
class DashboardViewModel @Inject constructor(private val navigation: Navigation,
                                             private val dashboardInteractor: GetInteractor<Dashboard>,
                                             private val getfilter: FilterInteractor,
                                             private val shareUrlInteractor: GetShareUrlInteractor,
                                             private val getDeviceInteractor: GetDeviceBondedInteractor,
                                             private val uploadActivityInteractor: UploadActivityInteractor,
                                             private val uploadRouteInteractor: UploadRouteInteractor,
                                             private val getFileDataInteractor: GetFileDataInteractor,
                                             private val localizedStrings: LocalizedStrings,
                                             private val getLastKnownConnectionInteractor: GetLastKnownConnectionInteractor,
                                             private val getSeeMeStatusInteractor: GetSeeMeStatusInteractor,
                                             private val sendFileOverBTInteractor: SendFileOverBTInteractor,
                                             private val logger: Logger,
                                             private val analytics: TwoNavAnalytics) : ViewStateViewModel<DashboardViewState>(),
        DashboardInteractions {

    /**
     * Set only by a successful `loadData`. The catch branch there does not reset it, so after a
     * failed reload it still holds the previous activity.
     */
    private var lastActivity: Activity? = null
    /**
     * Kept apart from `viewState.lastRoute`. A failed load sets the state copy to null but leaves
     * this field as it was, so `getTrackData` and `sendLastRouteToPairedDevice` can see different
     * routes.
     */
    private var lastRoute: Route? = null

    init {
        // The initial state is built synchronously from the selected filter and the bonded device
        val filter = runBlocking { try { getfilter.invoke(DashboardSelectedCategories()) } catch (e: Exception) { null } }
        // A null device hides the device info and leaves `deviceImage` null.
        val device = runBlocking { bondedDevice() }
        // Placeholder zeros with every `*Active` flag false, and `deviceStatus` 0, until
        // `loadData` or `refresh` runs.
        viewState.value = DashboardViewState(distance = "<strong>0</strong><br>km",
                duration = "<strong>0</strong><br>h", ascent = "<strong>0</strong><br>m",
                speed = "<strong>0</strong><br>km/h", distanceActive = false, durationActive = false,
                ascentActive = false, speedActive = false, activityDate = "", activityData = "",
                activityCategory = null, title = "", routeData = "", loading = false,
                pullToRefreshLoading = false, showLastActivity = false, showLastRoute = false, error = null,
                filter = filter, showDeviceInfo = device != null, deviceImage = device?.imageSmall,
                deviceStatus = 0, lastRoute = null, seeMeStatus = null)
    }

    /**
     * The `loading` argument only drives `pullToRefreshLoading`, so passing true shows the
     * pull-to-refresh spinner and false shows no spinner.
     */
    override suspend fun loadData(loading: Boolean) {
        // Clears any leftover upload progress before the dashboard is reloaded.
        viewState.value?.copy(loading = false, pullToRefreshLoading = loading)?.let {
            logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
            viewState.value = it
        }
        // Read before the main try, so a SeeMe failure gives a null status but does not stop the
        // dashboard from loading.
        val status = try { getSeeMeStatusInteractor.invoke() } catch (e: Exception) { null }
        try {
            // The filter is read again because it may have changed since `init`. It is published
            // before the dashboard query, so it stays in the state even if the query then fails.
            val filter = getfilter.invoke(DashboardSelectedCategories())
            viewState.value?.copy(filter = filter)?.let { viewState.value = it }
            // The query is built only from the filter's category and calendar selection.
            val result = dashboardInteractor.invoke(DashboardFilterQuery(filter.category, filter.calendarSelection), CacheSyncOperation)

            lastActivity = result.lastActivity
            lastRoute = result.lastRoute
            // Missing statistics show as 0, and the *Active flags stay false so the view can
            // tell "no data" from a real zero. totalDuration is divided by 60 to show hours, so 90
            // becomes 1.5 h.
            viewState.value?.copy(distance = "<strong>${(result.statistics?.totalDistance?.toFloat() ?: 0f).digits(1) }</strong><br>km"
                ,duration = "<strong>${((result.statistics?.totalDuration?.toFloat() ?: 0f)/60).digits(1)}</strong><br>h"
                ,ascent = "<strong>${(result.statistics?.totalAscent?.toFloat() ?: 0f).digits(1)}</strong><br>m",
                 speed = "<strong>${(result.statistics?.averageSpeed?.toFloat() ?: 0f).digits(1)}</strong><br>km/h",
                 activityDate = result.lastActivity?.formattedDate().toString(), activityData = result.lastActivity.toString(),
                 activityCategory = result.lastActivity?.category, title = result.lastRoute?.title.toString(),
                 routeData = result.lastRoute.toString(),
                 lastRoute = result.lastRoute, distanceActive = result.statistics?.totalDistance!=null,
                 durationActive = result.statistics?.totalDuration!=null,
                 ascentActive = result.statistics?.totalAscent!=null,
                 speedActive = result.statistics?.averageSpeed!=null,
                 showLastActivity = result.lastActivity!=null,
                 showLastRoute = result.lastRoute!=null,
                 loading = false, pullToRefreshLoading = false, seeMeStatus = status)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        } catch (e: Exception) {
            // On any failure the statistics and last-item fields go back to the `init`
            // placeholders and `seeMeStatus` is cleared, even if it was read successfully. The
            // filter, device info and the cached fields are left as they were.
            viewState.value?.copy(distance = "<strong>0</strong><br>km",
                duration = "<strong>0</strong><br>h", ascent = "<strong>0</strong><br>m",
                speed = "<strong>0</strong><br>km/h", distanceActive = false, durationActive = false,
                ascentActive = false, speedActive = false, activityDate = "", activityData = "",
                activityCategory = null, title = "", routeData = "", loading = false,
                pullToRefreshLoading = false, showLastActivity = false, showLastRoute = false, lastRoute = null,
                seeMeStatus = null)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    /**
     * The first URL returned for the cached activity's slug is used. A null slug or an empty list
     * gives null.
     */
    override suspend fun shareActivity(): String? {
         try {
            val sharableUrl = lastActivity?.slug?.let { shareUrlInteractor.invoke(it)?.firstOrNull() }
            // The share event is logged after the URL lookup. If there is no cached activity, or
            // anything in the block throws, the catch logs the message and the method returns
            // null.
            analytics.logShareEvent(lastActivity!!.id.toString(), TwoNavAnalytics.ContentType.Activity,
                    TwoNavAnalytics.Screen.Dashboard)
            return sharableUrl
        }catch (e:Exception){
             Log.e("ERROR","problem retrieving sharable urls: ${e.message}")
        }
        return null
    }

    /**
     * The second argument to the upload is always an empty string.
     */
    override suspend fun addRoute(file: File, removeFile: Boolean, twoNavSyncService: TwoNavSyncService) {
        try { analytics.logAdd(file.name, TwoNavAnalytics.ContentType.Route,
                if(twoNavSyncService!=null) TwoNavAnalytics.Screen.External else TwoNavAnalytics.Screen.Dashboard)
            viewState.value?.copy(loading = true)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            val route = uploadRouteInteractor.invoke(file, "", twoNavSyncService)
            // The file is deleted only after the upload returns. A failed upload leaves it on disk
            // whatever `removeFile` says.
            if (removeFile) {
                file.delete()
            }
            // On success the loading flag is left set while navigation opens the uploaded route.
            navigation.goToTrackDetail(route)
        } catch (e: Exception) {
            viewState.value?.copy(loading = false)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            // A route the server did not process gets its own message; every other exception gets
            // the generic server-down message.
            if(e is ServerDidNotProcessRoute)
                errors.postValue(localizedStrings[R.string.ls_error_uploaded_route_not_available])
            else
                errors.postValue(localizedStrings[R.string.ls_error_server_down_message])
        }
    }

    /**
     * Unlike `addRoute`, the file is never deleted here, and the analytics screen is always
     * `Dashboard`.
     */
    override suspend fun addActivity(file: File, twoNavSyncService: TwoNavSyncService) {
        try {
            analytics.logAdd(file.name, TwoNavAnalytics.ContentType.Activity,
                    TwoNavAnalytics.Screen.Dashboard)
            viewState.value?.copy(loading = true)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            val activity = uploadActivityInteractor.invoke(file, twoNavSyncService)
            // Loading is cleared before navigating, so the dashboard is not left showing a spinner
            // when the user comes back.
            viewState.value?.copy(loading = false)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            navigation.goToTrackDetail(activity)
        } catch (e: Exception) {
            viewState.value?.copy(loading = false)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            // The same split as `addRoute`: the activity-specific message for an activity the
            // server did not process, the server-down message for anything else.
            if(e is ServerDidNotProcessActivity)
                errors.postValue(localizedStrings[R.string.ls_error_uploaded_activity_not_available])
            else
                errors.postValue(localizedStrings[R.string.ls_error_server_down_message])
        }
    }

    /**
     * Does nothing until a load has cached an activity.
     */
    override suspend fun navigatetoActivityDetail() {
        lastActivity?.let { navigation.goToTrackDetail(it) }
    }

    /**
     * Sets the status directly without asking any interactor, so the last value written by this or
     * `refresh` wins.
     */
    fun updateStatus(status:Int) {
        viewState.value?.copy(deviceStatus = status)?.let {
            logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
            viewState.value = it
        }
    }

    /**
     * The bonded-device check comes first, so the last-known-connection interactor is only asked
     * when a device is bonded.
     */
    suspend fun refresh(){
        val device = bondedDevice()
        // With no bonded device only showDeviceInfo is cleared. The last deviceStatus is kept in the
        // state.
        if(device==null){
            viewState.value?.copy(showDeviceInfo = false)?.let {
                logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            return
        }

        // Its result goes straight into `deviceStatus`, the same field that `updateStatus` writes.
        val currentBatteryStatus = getLastKnownConnectionInteractor.invoke()

        viewState.value?.copy(showDeviceInfo = true, deviceStatus = currentBatteryStatus)?.let {
            logger.d(DashboardViewState::class.simpleName.toString(), it.toString())
            viewState.value = it
        }
    }

    /**
     * Does nothing until a load has cached a route.
     */
    override suspend fun navigateToRouteDetail() {
        lastRoute?.let { navigation.goToTrackDetail(it) }
    }

    /**
     * Calls the interactor directly each time rather than reusing a device from an earlier call.
     */
    override suspend fun isDevicePaired(): Boolean = getDeviceInteractor.invoke() != null

    companion object {
        const val TAG = "DashboardViewModel"
    }

    /**
     * Refreshes only `seeMeStatus`. A failure clears it and logs the message under `TAG`.
     */
    override suspend fun onCheckSeeMeStatus() {
        try {
            val status = getSeeMeStatusInteractor.invoke()
            viewState.value?.copy(seeMeStatus = status)?.let { viewState.value = it }
        }
        catch (e:Exception) {
            viewState.value?.copy(seeMeStatus = null)?.let { viewState.value =it }
            logger.e(TAG, e.message.toString())
        }
    }

    /**
     * One-shot error messages, posted with `postValue` from the upload methods. It is initialized
     * after the `init` block, so `init` must not use it.
     */
    val errors = SingleLiveEvent<String>()

    /**
     * Shared by `init` and `refresh`.
     */
    private suspend fun bondedDevice(): Device? = getDeviceInteractor.invoke()

    override suspend fun getTrackData(): ByteArray? {
        // The route comes from the view state, not from the `lastRoute` field, so after a failed
        // load it is null.
        val currentTrack = viewState.value?.lastRoute
        return getFileDataInteractor.invoke(currentTrack as Track)
    }

    override suspend fun sendLastRouteToPairedDevice(name: String,
                                                     byteArray: ByteArray,
                                                     twoNavSyncService: TwoNavSyncService,
                                                     progressionFileUploadCallback: (Double) -> Unit,
                                                     completion: (FileSender.TransferError) -> Unit) {
        // Analytics is logged with the cached route's id, while the `name` and bytes sent are
        // whatever the caller passes.
        analytics.logSendToDevice((lastRoute!!.id.toString()), TwoNavAnalytics.ContentType.Route,
                TwoNavAnalytics.Screen.Dashboard)
        // The file is always compressed from this screen. Progress and the result are reported
        // through the two callbacks.
        sendFileOverBTInteractor.executeOnUI(name,
                byteArray,
                compressBeforeSend =  true,
                twoNavSyncService = twoNavSyncService,
                progress = progressionFileUploadCallback,
                completion = completion)
    }
}
