/*
 * Drives the dashboard screen: it renders each DashboardViewState into the layout, turns taps into
 * view model calls, and moves route and activity files between the phone and a paired device.
 * onViewCreated registers a local broadcast receiver for connection status and binds
 * TwoNavSyncService, and onDestroyView undoes both. The `bounded` flag and
 * `deviceStatusConnected`, which render sets, gate sending to the device. Picked files come back
 * through onActivityResult, and a file path handed over by HomeActivity is checked on each
 * onResume. While resumed, a main-looper handler asks the view model for SeeMe status every 30
 * seconds, and onPause stops it.
 */
package com.calvitec.link.screens.dashboard

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.calvitec.link.R
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.track.model.icon
import com.calvitec.link.main.helpers.files.FilePathManager
import com.calvitec.link.main.navigation.NavigatorFragment
import com.calvitec.link.screens.DashboardGroup
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.main.HomeActivity
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_dashboard.*
import kotlinx.coroutines.launch

class DashboardFragment : NavigatorFragment<DashboardViewState>() {

    @Inject
    lateinit var analytics: TwoNavAnalytics

    @Inject
    lateinit var bleManager: BLEScanManager

    override val screenGroup: ScreenGroup = DashboardGroup
    /**
     * Created on first access with the injected viewModelFactory and scoped to this fragment, so
     * the factory must be set before anything touches viewModel.
     */
    override val viewModel: DashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
    }

    /**
     * Lazy because requireActivity throws when the fragment is not attached; the first use happens
     * only after a file is picked.
     */
    private val pathManager: FilePathManager by lazy {
            FilePathManager(requireActivity())
    }

    /**
     * Remembers whether the progress indicator is shown, so render calls showProgress or
     * hideProgress only when viewState.loading changes, not on every state.
     */
    private var isCurrentlyLoading = false
    /**
     * True from the picker launch until onActivityResult handles either upload request code.
     */
    private var isUploadingFile = false

    /**
     * Written only by render while device info is shown, and read by the send button before any
     * transfer starts.
     */
    var deviceStatusConnected = false
    /**
     * Broadcats Receiver to receive service Callbacks
     */
    private val connectionBroadcatsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extras bundle and a missing ARG_STATUS key both become 0, and that 0 is
            // still forwarded.
            val status: Int = intent.extras?.getInt("ARG_STATUS", 0) ?: 0
            onNotifyConnectionStatus(status)
        }
    }

    /**
     * Lazy so the synthetic `container` view is looked up only after the layout exists.
     */
    override val containerViewToNotifyConnectionStatus: View by lazy {
        container
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    companion object {

        /**
         * Request codes that tell the two file pickers apart; onActivityResult handles both in one
         * branch and uses the code to choose addActivity or addRoute.
         */
        const val UPLOAD_ACTIVITY_CODE = 100
        const val UPLOAD_ROUTE_CODE = 200
        /**
         * Inside the companion object, javaClass is the companion's own class, so this is its
         * simple name; render passes it to showProgress as a tag.
         */
        val TAG: String = javaClass.simpleName

        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }
    /**
     * Assigned only in onServiceConnected; reading it before the first connection throws
     * UninitializedPropertyAccessException, so check `bounded` first.
     */
    lateinit var twoNavSyncService: TwoNavSyncService
    /**
     * True between onServiceConnected and either onServiceDisconnected or onDestroyView.
     */
    var bounded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // register the device connection status broadcast from the Service
        localBroadcastManager.registerReceiver(
            connectionBroadcatsReceiver,
            IntentFilter("com.zalrivex.ble.DeviceConnectionStatus")
        )


        // BIND_AUTO_CREATE starts the service if it is not running; the binding completes
        // asynchronously, so twoNavSyncService is not usable right after this call.
        val intent = Intent(requireContext(), TwoNavSyncService::class.java)
        requireContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)


        // Request For Permissions
        requestForNotificationsPermission()


        // shareActivity suspends and yields a link or null; with null, nothing is shared.
        tv_share_activity.setOnClickListener {
            launch {
                val linkActivity = viewModel.shareActivity()
                if (linkActivity != null)
                    shareUrl(linkActivity)
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; null
        // errors show nothing.
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            it?.let {
                Snackbar.make(parent_container, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        // The send flow: storage permission, a progress indicator, a pairing check, fetching the
        // track bytes, connectivity checks, then a determinate progress dialog that follows the
        // transfer.
        send_device_btn.setOnClickListener {

            requestForStoragePermission {
                launch {
                    showProgress("Track File")
                    val isPairedDevice = viewModel.isDevicePaired()

                    // Yields the track bytes, or null when getTrackData throws for any reason;
                    // with no paired device it leaves the whole coroutine after showing a dialog.
                    val routeByteArray = run {
                        if (!isPairedDevice) {
                            val builder = AlertDialog.Builder(
                                requireContext(),
                                R.style.DialogAnimation
                            )
                            builder.setTitle(R.string.ls_error_no_device_paired_title)
                            builder.setMessage(R.string.ls_error_no_device_paired_message)
                            builder.setPositiveButton(R.string.ls_generic_accept) { _, _ ->
                            }
                            builder.show()
                            // Needed here because the early return skips the hideProgress call
                            // that follows the run block.
                            hideProgress()
                            return@launch
                        }

                        try {
                            viewModel.getTrackData()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    hideProgress()


                    // Check if we have network connection and Bluetooth
                    val bluetoohAvailable = bleManager.checkForBluetooh()

                    // Null bytes give the network message; otherwise any of Bluetooth off, device
                    // not connected or service not bound gives the Bluetooth message. For example,
                    // with bytes present and Bluetooth on but `bounded` false, the Bluetooth toast
                    // is shown and nothing is sent.
                    if (!bluetoohAvailable || routeByteArray == null || !deviceStatusConnected || !bounded) {
                        if (routeByteArray == null) {
                            Toast.makeText(requireContext(), R.string.ls_error_network_unavailable, Toast.LENGTH_SHORT).show()
                            return@launch
                        } else {
                            Toast.makeText(requireContext(), R.string.ls_error_bluetooth_unavailable, Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                    }

                    // showDeterminateProgress returns a nullable callback taking a percentage and
                    // a result; when it returns null, nothing is sent.
                    val dialog = showDeterminateProgress("TrackListFragment") ?: return@launch

                    try {
                        // The file name on the device is the text render last put into
                        // tv_lastroute_date, which is viewState.title when a last route is shown.
                        val routeFileTitle = tv_lastroute_date.text.toString()
                        // progress is a fraction that toInt truncates to a percentage, e.g. 0.375
                        // becomes 37, with a null result meaning the transfer is still running. On
                        // completion TransferError.None closes the dialog as success and shows the
                        // confirmation dialog; any other error closes it as failure.
                        viewModel.sendLastRouteToPairedDevice(routeFileTitle, routeByteArray, twoNavSyncService, { progress ->
                            val integerProgress = (progress * 100).toInt()
                            dialog(integerProgress, null)
                        }) { error ->
                            if (error is FileSender.TransferError.None) {
                                dialog(100, true)
                                showSendFileToDeviceDialog()
                            } else {
                                dialog(100, false)
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown by the call itself, before any callback, also closes
                        // the dialog as a failure.
                        dialog(100, false)
                    }
                }
            }
        }

        // Add Route file
        tv_add_route.setOnClickListener {
            // Set once permission is granted so the onResume that follows the file picker skips
            // loadData. onActivityResult clears it.
            requestForStoragePermission {
                isUploadingFile = true
                val chooseFileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                }
                startActivityForResult(chooseFileIntent, UPLOAD_ROUTE_CODE)
            }
        }


        // Add Activity file
        tv_add_activity.setOnClickListener {

            requestForStoragePermission {
                // Store flag that we have upload a file. It's used when come to resume all.
                isUploadingFile = true
                val chooseFileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                }
                startActivityForResult(chooseFileIntent, UPLOAD_ACTIVITY_CODE)
            }
        }

        // Filter
        btn_filter.setOnClickListener {
            // Filtering is logged to analytics before navigating to the filter screen for this
            // screen group.
            analytics.logFiltering(screen = TwoNavAnalytics.Screen.Dashboard)
            navigation.goToFilter(screenGroup)

        }

        last_route.setOnClickListener {
            launch {
                viewModel.navigateToRouteDetail()
            }
        }

        last_activity.setOnClickListener {
            launch {
                viewModel.navigatetoActivityDetail()
            }
        }

        // loadData with loading = true; the refresh spinner is turned off when render receives
        // pullToRefreshLoading false.
        pull_to_refresh.setOnRefreshListener {
            launch {
                viewModel.loadData(loading = true)
            }
        }
    }



    /**
     * Keeps twoNavSyncService and `bounded` in step with the binding made in onViewCreated.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // cast the IBinder and get the TwoNavSyncService instance
            val binder = service as TwoNavSyncService.TwoNavSyncBinder
            twoNavSyncService = binder.getService()
            bounded = true

        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // onServiceDisconnected comes when the service's process goes away; twoNavSyncService
            // keeps its old reference, so sends must check `bounded`.
            bounded = false
        }
    }

    override fun onDestroyView() {
        // Mirrors the registration and binding in onViewCreated, so each view has one receiver and
        // one binding; a recreated view registers and binds again.
        localBroadcastManager.unregisterReceiver(connectionBroadcatsReceiver)
        requireContext().unbindService(connection)
        bounded = false
        super.onDestroyView()
    }


    /**
     * The view model takes the status and the screen updates through the next render.
     */
    override fun onNotifyConnectionStatus(status: Int) {
        // Update the UI
        viewModel.updateStatus(status)

    }

    /**
     * From Android 13 (TIRAMISU) on, the action runs at once without asking for
     * READ_EXTERNAL_STORAGE; below that, it runs only once the permission is granted, and a denial
     * does nothing.
     */
    private fun requestForStoragePermission(actionAfterPermissionGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : BasePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        super.onPermissionGranted(response)
                        actionAfterPermissionGranted.invoke()
                    }
                })
                .check()
        }else actionAfterPermissionGranted()
    }


    /**
     * Reports the fine location result to the callback: true when granted, false when denied.
     */
    private fun requestForLocationPermission(actionAfterPermissionGranted: (Boolean) -> Unit) {

        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : BasePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        super.onPermissionGranted(response)
                        actionAfterPermissionGranted.invoke(true)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        super.onPermissionDenied(response)
                        actionAfterPermissionGranted.invoke(false)
                    }
                })
                .check()
    }

    /**
     * Asks for POST_NOTIFICATIONS; the result changes nothing here, as the grant handler only
     * calls super.
     */
    private fun requestForNotificationsPermission() {
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    super.onPermissionGranted(response)
                }
            }).check()
    }


    /**
     * Share a link
     */
    internal fun shareUrl(urlToShare: String) {
        // Plain-text ACTION_SEND wrapped in a chooser, so the user picks which app receives the
        // link.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, urlToShare)
        startActivity(Intent.createChooser(sharingIntent, "Share URL"))
    }

    /**
     * Bound to the main looper so the SeeMe check and its re-posting run on the UI thread.
     */
    private val timerSeeMeStatusHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    override fun onResume() {

        super.onResume()
        checkIntentFilter()
        // Starts the cycle right away; runnableSeeMeStatus then re-posts itself.
        timerSeeMeStatusHandler.post(runnableSeeMeStatus)

        launch {
            // Skipped while a picked file is pending so the upload result is not overwritten by a
            // reload; refresh runs in both cases.
            if (!isUploadingFile) {
                viewModel.loadData(loading = false)
            }
            viewModel.refresh()
        }
    }

    override fun onPause() {
        // Passing null removes every pending callback and message on this handler, which ends the
        // SeeMe cycle until the next onResume.
        timerSeeMeStatusHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    //region SeeMe Refresh

    private val askSecondsPeriod = 30L
    private val runnableSeeMeStatus: Runnable = object : Runnable {
        override fun run() {
            checkSeeMeStatus()
            // Re-posts itself 30 * 1000 = 30000 ms later, repeating until onPause clears the
            // handler.
            timerSeeMeStatusHandler.postDelayed(this, askSecondsPeriod * 1000)
        }
    }

    private fun checkSeeMeStatus() {
        launch {
            viewModel.onCheckSeeMeStatus()
        }
    }

    /**
     * Becoming visible calls onResume directly, which checks the incoming file, posts the SeeMe
     * runnable and loads data again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onResume()
        }
    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check if fragment is still attached.
        if (this.context == null) return
        when (requestCode) {

            // reload data after a successful result
            8 -> {
                // For request code 8, only RESULT_OK reloads the data, with the loading indicator
                // shown.
                if (resultCode == Activity.RESULT_OK) {
                    launch {
                        viewModel.loadData(loading = true)
                    }
                }
            }

            // resultCode is not checked here; null data, as when the picker is cancelled, skips
            // straight to clearing the upload flag.
            UPLOAD_ACTIVITY_CODE, UPLOAD_ROUTE_CODE -> {
                if (data != null) {

                    // Get the Uri of the selected file
                    val clipData = data.clipData
                    // With a multi-item selection only the first item is used; otherwise the
                    // single URI in data.data is used.
                    val uri = clipData?.getItemAt(0)?.uri ?: data.data

                    if (uri != null) {
                        // The path comes back in a callback, and the SDK level is passed so
                        // FilePathManager can choose how to resolve the URI.
                        pathManager.getFilePath(uri, Build.VERSION.SDK_INT) { path ->
                            val file = File(path)

                            // requestCode is captured by the closure and picks addActivity, or
                            // addRoute with false as its second argument.
                            launch {
                                when (requestCode) {
                                    UPLOAD_ACTIVITY_CODE -> viewModel.addActivity(file, twoNavSyncService)
                                    UPLOAD_ROUTE_CODE -> viewModel.addRoute(file, false, twoNavSyncService)
                                }
                            }
                        }



                    } else {
                        Snackbar.make(parent_container, R.string.ls_error_get_file, Snackbar.LENGTH_SHORT).show()
                    }
                }
                // Cleared even when no file or URI came back, and before the path callback may
                // have run, so the next onResume loads data again.
                isUploadingFile = false
            }
        }
    }

    /**
     * Loading changes are applied only when they differ from isCurrentlyLoading; every other part
     * of the screen is rewritten on each state.
     */
    override fun render(viewState: DashboardViewState) {

        // Loading
        if (isCurrentlyLoading != viewState.loading) {
            // A loading state while the fragment is not visible takes the else branch:
            // isCurrentlyLoading stays false and progress is hidden, so a later loading state
            // while visible still shows it.
            if (viewState.loading && isVisible) {
                isCurrentlyLoading = true
                showProgress(TAG)
            } else {
                isCurrentlyLoading = false
                hideProgress()
            }
        }

        // Last Activity
        if (viewState.showLastActivity) {
            tv_lastactivity_data.text = viewState.activityData

            tv_lastactivity_date.text = viewState.activityDate

            tv_add_activity.visibility = View.GONE
            tv_share_activity.visibility = View.VISIBLE
            iv_lastactivity_type.visibility = View.VISIBLE
            // Uses the category's icon, falling back to ic_other when the category is null.
            Glide.with(this).load(viewState.activityCategory?.icon ?: R.drawable.ic_other).into(iv_lastactivity_type)
        } else {
            tv_lastactivity_date.text = getString(R.string.ls_dashboard_no_activity)
            tv_lastactivity_data.text = ""

            tv_add_activity.visibility = View.VISIBLE
            tv_share_activity.visibility = View.GONE
            iv_lastactivity_type.visibility = View.INVISIBLE
        }

        // Last route
        if (viewState.showLastRoute) {
            tv_lastroute_data.text = viewState.routeData

            // This text is also the route file name used by the send button.
            tv_lastroute_date.text = viewState.title
            iv_lastroute_type.visibility = View.VISIBLE
        } else {
            tv_lastroute_date.text = getString(R.string.ls_dashboard_no_route)
            tv_lastroute_data.text = ""
            iv_lastroute_type.visibility = View.INVISIBLE
        }

        // Data
        if (context != null) {
            tv_total_distance.setBackgroundResource(if (viewState.distanceActive) R.drawable.dashboard_data_background else R.drawable.dashboard_data_unactive_background)
            tv_total_duration.setBackgroundResource(if (viewState.durationActive) R.drawable.dashboard_data_background else R.drawable.dashboard_data_unactive_background)
            tv_total_ascent.setBackgroundResource(if (viewState.ascentActive) R.drawable.dashboard_data_background else R.drawable.dashboard_data_unactive_background)
            tv_mean_speed.setBackgroundResource(if (viewState.speedActive) R.drawable.dashboard_data_background else R.drawable.dashboard_data_unactive_background)
        }

        // Filters
        tv_filter_title.text = Html.fromHtml(getString(R.string.ls_filter_all_sports))
        // The default all-sports title above is overwritten when a filter exists, giving "category
        // | <b>calendarSelection</b>".
        viewState.filter?.let {
            // When the category has no name, the fromHtml result is put into the string template
            // through toString, so only its plain text reaches the outer fromHtml.
            val category = it.category?.name ?: Html.fromHtml(getString(R.string.ls_filter_all_sports))
            tv_filter_title.text = Html.fromHtml("$category | <b>${it.calendarSelection}</b>")
        }

        // The four totals may carry HTML markup, so each is parsed before display.
        tv_total_distance.text = Html.fromHtml(viewState.distance)
        tv_total_ascent.text = Html.fromHtml(viewState.ascent)
        tv_total_duration.text = Html.fromHtml(viewState.duration)
        tv_mean_speed.text = Html.fromHtml(viewState.speed)

        // Pull to refresh
        pull_to_refresh.isRefreshing = viewState.pullToRefreshLoading

        // seeme
        seeme_status_block.visibility = if (viewState.seeMeStatus != null) View.VISIBLE else View.GONE
        // Tapping the SeeMe block shares that status's link.
        viewState.seeMeStatus?.let { seemeStatusInfo ->
            seeme_status_block.initialize(seemeStatusInfo) { shareUrl(seemeStatusInfo.link) }
        }

        // Device Info
        if (viewState.showDeviceInfo) {

            iv_device.visibility = View.VISIBLE

            // Stays null when the context is null or the lookup throws, and then the device image
            // is left unchanged.
            var resourceId: Int? = null
            try {
                resourceId = context?.resources?.getIdentifier(viewState.deviceImage, "drawable", context?.packageName)
            } catch (e: Exception) {
            }
            if (resourceId != null) {
                Glide.with(this).load(resourceId).into(iv_device)
            }
            // device status 2 means connected
            deviceStatusConnected = viewState.deviceStatus == 2
            Glide.with(this).load(if (viewState.deviceStatus == 2) R.drawable.ic_as_devicestatus_connected else R.drawable.ic_as_devicestatus_offline).into(iv_device_status)

            // Opens the settings page when the activity is a HomeActivity; with any other activity
            // the tap does nothing.
            btn_connection.setOnClickListener {

                val activity = activity
                (activity as? HomeActivity)?.goToPage(R.id.settings)
            }

        } else { // there is no paired device

            iv_device.visibility = View.GONE

            Glide.with(this).load(R.drawable.ic_as_devicestatus).into(iv_device_status)

            btn_connection.setOnClickListener {
                // With no paired device, the same button leads to device scanning instead.
                navigation.goToDeviceScanning()
            }
        }

        viewState.error
    }

    private fun checkIntentFilter() {
        // The `as` cast throws if the host activity is not a HomeActivity; a null or empty path
        // does nothing.
        val intentURLGPXAux = (activity as HomeActivity).getIntentURLGPX()
        if (!intentURLGPXAux.isNullOrEmpty()) {
            val getNameAndFileFromURLPair = getNameAndFileFromURL(intentURLGPXAux)
            // Uses contains, not endsWith, so a name such as "a.gpx.txt" passes; any other name
            // shows the format error.
            if (getNameAndFileFromURLPair.first.contains(".trk") || getNameAndFileFromURLPair.first.contains(".gpx")) {
                //show options to get fom device or send to device:
                requestForStoragePermission {
                    val builder = AlertDialog.Builder(requireContext(), R.style.DialogAnimation)
                    builder.setTitle(getString(R.string.ls_action_open_with_twonav_link_title))
                    builder.setMessage(getString(R.string.ls_action_open_with_twonav_link_content))
                    // Sending needs only `bounded`; the completion callback deletes the local file
                    // if it still exists, whatever the error, and shows the confirmation dialog
                    // only on TransferError.None.
                    builder.setPositiveButton(getString(R.string.ls_action_send_paired)) { _: DialogInterface?, _: Int ->
                        //send route
                        if (bounded) {
                            try {
                                val fileName = getNameAndFileFromURLPair.first
                                analytics.logSendToDevice(fileName, TwoNavAnalytics.ContentType.Route, TwoNavAnalytics.Screen.External)
                                // readBytes loads the whole file into memory and throws if it
                                // cannot be read, which the catch below turns into a toast.
                                val byteArray = getNameAndFileFromURLPair.second.readBytes()
                                twoNavSyncService.sendFile(fileName, byteArray, true, {
                                }, { error ->
                                    getNameAndFileFromURLPair.second.takeIf { it.exists() }?.delete()
                                    if (error is FileSender.TransferError.None) showSendFileToDeviceDialog()
                                })
                            } catch (e: Exception) {
                                // Failures while reading or sending the file are reported with a
                                // short message.
                                Toast.makeText(requireContext(), R.string.ls_error_get_file, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(requireContext(), R.string.ls_error_bluetooth_unavailable, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Display a neutral button on alert dialog
                    builder.setNeutralButton(getString(R.string.ls_generic_cancel)) { _, _ -> }

                    // Display a negative button on alert dialog
                    builder.setNegativeButton(getString(R.string.ls_action_open_with_twonav_link_option_go)) { _, _ ->
                        launch {
                            // Hands the incoming file to addRoute with true as its second
                            // argument, where the upload picker passes false.
                            viewModel.addRoute(getNameAndFileFromURLPair.second, true, twoNavSyncService)
                        }
                    }

                    // Display the alert dialog on interface
                    builder.show()
                }
            } else {
                Toast.makeText(requireContext(), R.string.ls_error_no_correct_file_format, Toast.LENGTH_SHORT).show()
            }
        }
    }

    internal fun showSendFileToDeviceDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogAnimation)
        builder.setTitle(getString(R.string.ls_dialog_send_paired_device_title))
        builder.setMessage(getString(R.string.ls_dialog_send_paired_device_msg))
        builder.setPositiveButton(getString(R.string.ls_generic_accept)) { _, _ -> }
        builder.show()
    }

    /**
     * The name is the text after the last "/", e.g. "/data/in/route.gpx" gives "route.gpx"; a path
     * with no "/" gives the whole string.
     */
    private fun getNameAndFileFromURL(intentURLGPXAux: String): Pair<String, File> {
        val fileFromURL = File(intentURLGPXAux)
        val urlParts = intentURLGPXAux.split("/")
        val namePair = urlParts[urlParts.size - 1]
        return Pair(namePair, fileFromURL)
    }

    /**
     * Writes into the "incoming" folder, replacing any file with the same name; IOException from
     * the write is passed on to the caller.
     */
    @Throws(IOException::class)
    private fun storeFile(byteArray: ByteArray, fileName: String) {
        getFilesDirectory().let {
            File(it, fileName).writeBytes(byteArray)
        }
    }

    /**
     * mkdir creates only the last level, which is enough because filesDir already exists; its
     * result is not checked.
     */
    private fun getFilesDirectory(): File {
        return File(requireContext().filesDir, "incoming").let {
            if (!it.exists()) {
                it.mkdir()
            }
            it
        }
    }
}
