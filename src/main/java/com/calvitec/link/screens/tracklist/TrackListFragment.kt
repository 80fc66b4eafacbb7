/*
 * Lists tracks of one type, chosen by the screen group passed in through newInstance, with route
 * folders above them. Each user gesture becomes a small action object that is built with this
 * fragment and usually run inside launch. The view model pushes TrackListViewState to render and
 * error messages to a Snackbar, and onResume asks it to refresh unless a file pick or an earlier
 * refresh is still under way. A sync service is bound while the view exists, so twoNavSyncService
 * can be used only while bounded is true. Flags stop the progress dialog, paging and refreshes
 * from firing twice.
 */
package com.calvitec.link.screens.tracklist

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.calvitec.link.R
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.repository.TrackType
import com.calvitec.link.main.helpers.files.FilePathManager
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.positiveButton
import com.calvitec.link.main.helpers.ui.title
import com.calvitec.link.main.navigation.NavigatorFragment
import com.calvitec.link.screens.Activities
import com.calvitec.link.screens.ScreenGroup
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.TwoNavSyncService

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_track_list.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activities or the routes, as its screen group says: the first screen of those two tabs.
 * Routes may sit in folders, listed above the tracks; a long press on a track opens its menu.
 */
class TrackListFragment : NavigatorFragment<TrackListViewState>() {

    @Inject
    lateinit var bleManager: BLEScanManager

    @Inject
    lateinit var analytics: TwoNavAnalytics

    companion object {

        /**
         * Argument key under which newInstance stores the screen group and from which screenGroup
         * reads it back.
         */
        const val SCREEN_GROUP = "SCREEN_GROUP"
        /**
         * Request code that onActivityResult matches to recognise the result of the upload file
         * pick.
         */
        const val UPLOAD_CODE = 7

        /**
         * Sets the arguments that screenGroup reads with !!, so a fragment created without
         * newInstance fails on first access to screenGroup.
         */
        fun newInstance(screenGroup: ScreenGroup): TrackListFragment {
            return TrackListFragment().apply {
                arguments = bundleOf(SCREEN_GROUP to screenGroup)
            }
        }
    }

    override val screenGroup: ScreenGroup by lazy {
        arguments!!.getSerializable(SCREEN_GROUP) as ScreenGroup
    }

    override val viewModel: TrackListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TrackListViewModel::class.java)
    }

    /**
     * Activities maps to ACTIVITY, and any other screen group is treated as routes.
     */
    val type: TrackType
        get() = if (screenGroup is Activities) TrackType.ACTIVITY else TrackType.ROUTE

    override val containerViewToNotifyConnectionStatus: View by lazy {
        container
    }

    /**
     * Built on first use, which must happen while an activity is attached.
     */
    private val pathManager: FilePathManager by lazy {
        FilePathManager(requireActivity())
    }

    /**
     * The first callback receives actions on track rows; the second receives a tapped folder,
     * which is opened through GoToDirectoryAction.
     */
    private val tracksAdapter = TracksAdapter(::onTrackAction) { directory ->
        launch { GoToDirectoryAction(this@TrackListFragment, directory)() }
    }

    /**
     * Set only by onServiceConnected; because it is lateinit, reading it before bounded becomes
     * true throws.
     */
    lateinit var twoNavSyncService: TwoNavSyncService
    var bounded = false

    /**
     * Set while the file picker is open, so the resume that follows it does not reload the list.
     */
    var isUploadingFile = false

    /**
     * The last loading value that render acted on, so the progress dialog changes only when
     * loading flips.
     */
    private var isCurrentlyLoading = false
    private var isLoadingMore = false

    /**
     * Binding is asynchronous: the service reference arrives here some time after bindService is
     * called in onViewCreated.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            twoNavSyncService = (service as TwoNavSyncService.TwoNavSyncBinder).getService()
            bounded = true
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            bounded = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_track_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BIND_AUTO_CREATE starts the service if it is not running; the matching unbindService
        // call is in onDestroyView.
        requireContext().bindService(Intent(requireContext(), TwoNavSyncService::class.java), connection, Context.BIND_AUTO_CREATE)

        // Errors are tied to the view's lifecycle, so no Snackbar is made after the view is gone;
        // null messages are skipped.
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            it?.let { Snackbar.make(container, it, Snackbar.LENGTH_SHORT).show() }
        })

        list.adapter = tracksAdapter
        // More tracks are asked for once the list cannot scroll further down.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: a downward scroll that reaches the end starts one load, and later
                // scroll events are ignored until that load returns and clears isLoadingMore.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoadingMore) {
                    isLoadingMore = true
                    launch {
                        TrackListFragmentLoadMore(this@TrackListFragment)()
                        isLoadingMore = false
                    }
                }
            }
        })

        // Pull to refresh reloads the list from its first page.
        pull_to_refresh.setOnRefreshListener {
            launch { FirstPageLoadAction(this@TrackListFragment)() }
        }

        btn_filter.setOnClickListener {
            analytics.logFiltering(screen = if (type == TrackType.ACTIVITY) TwoNavAnalytics.Screen.ActivityList else TwoNavAnalytics.Screen.RouteList)
            navigation.goToFilter(screenGroup)
        }

        btn_back_directory.setOnClickListener {
            launch { TrackListFragmentBackDirectory(this@TrackListFragment)() }
        }

        // The file picker opens only after the storage permission step in
        // requestForStoragePermission.
        btn_upload.setOnClickListener {
            requestForStoragePermission(UploadPickAction(this))
        }
    }

    /** The refresh a resume started: a resume while it runs (e.g. back from a permission prompt) starts none. */
    private var refresh: Job? = null

    override fun onResume() {
        super.onResume()
        // refresh?.isActive != true holds both when no refresh has run yet and when the last one
        // has finished.
        if (!isUploadingFile && refresh?.isActive != true) {
            refresh = launch { viewModel.onViewRefresh(screenGroup) }
        }
    }

    override fun onDestroyView() {
        // Pairs with the bind in onViewCreated. bounded is cleared here as well, because
        // onServiceDisconnected is not called on an explicit unbind.
        requireContext().unbindService(connection)
        bounded = false
        super.onDestroyView()
    }

    override fun onNotifyConnectionStatus(status: Int) {
        // The list does not show the device's state.
    }

    /**
     * Only SEND_TO_DEVICE waits for the storage permission. DOWNLOAD runs at once outside a
     * coroutine, and the other actions run inside launch.
     */
    private fun onTrackAction(track: Track, action: TracksAdapter.Action) {
        when (action) {
            TracksAdapter.Action.SELECT -> launch { TrackListFragmentOpenTrackDetail(this@TrackListFragment, track)() }
            TracksAdapter.Action.DELETE -> requestDelete(track)
            TracksAdapter.Action.SHARE -> launch { TrackListFragmentShareTrack(this@TrackListFragment, track)() }
            TracksAdapter.Action.DOWNLOAD -> TrackListFragmentDownloadAction(this, track)()
            TracksAdapter.Action.SEND_TO_DEVICE -> requestForStoragePermission(TrackSendAction(this, track))
        }
    }

    private fun requestDelete(track: Track) {
        // Picks the title and message strings by list type, so routes get the route wording.
        val (titleId, messageId) = if (type == TrackType.ACTIVITY) {
            R.string.ls_activities_delete_alert_title to R.string.ls_activities_delete_alert_text
        } else {
            R.string.ls_routes_delete_alert_title to R.string.ls_routes_delete_alert_text
        }
        createDialog {
            title(DeleteTitleProvider(this@TrackListFragment, titleId))
            message(DeleteMessageProvider(this@TrackListFragment, messageId))
            // Confirming runs TrackListFragmentDeleteConfirmation for this track.
            positiveButton(DeletePositiveButton(this@TrackListFragment, TrackListFragmentDeleteConfirmation(this@TrackListFragment, track)))
        }
    }

    /**
     * Below Android 13 the action waits for the storage permission; from 13 on it runs at once.
     */
    private fun requestForStoragePermission(actionAfterPermissionGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(StoragePermissionListener(actionAfterPermissionGranted))
                .check()
        } else actionAfterPermissionGranted()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result can arrive after the fragment is detached; pathManager and container both need
        // a live host.
        if (this.context == null) return
        if (requestCode == UPLOAD_CODE) {
            // Only the first picked file is used: the first clipData item when the picker returns
            // several, otherwise the single data Uri.
            val uri = data?.let { it.clipData?.getItemAt(0)?.uri ?: it.data }
            if (uri != null) {
                // The path arrives in a callback, and the upload of that file then runs in a
                // coroutine.
                pathManager.getFilePath(uri, Build.VERSION.SDK_INT) { path ->
                    launch { TrackListFragmentUploadTrack(this@TrackListFragment, File(path))() }
                }
            } else if (data != null) {
                // A result that has data but no Uri is reported as an error; a null data, as from
                // a cancelled pick, shows nothing.
                Snackbar.make(container, R.string.ls_error_get_file, Snackbar.LENGTH_SHORT).show()
            }
            // Cleared for every result with this request code, whether or not a file was uploaded.
            isUploadingFile = false
        }
    }

    override fun render(viewState: TrackListViewState) {
        // The progress dialog is shown only while the fragment is visible, but it is hidden
        // whatever the visibility.
        if (isCurrentlyLoading != viewState.loading) {
            isCurrentlyLoading = viewState.loading
            if (viewState.loading && isVisible) showProgress(TrackListViewModel.TAG) else hideProgress()
        }
        pull_to_refresh.isRefreshing = viewState.loadingPullToRefresh

        // Folders first, then the tracks after them, as the adapter lays them out.
        tracksAdapter.dataDirectory = viewState.directoryList
        tracksAdapter.data = viewState.trackList

        btn_back_directory.visibility = if (viewState.isRootDirectory) View.GONE else View.VISIBLE

        // Default title when no filter is set; it is overwritten below when a filter exists.
        tv_filter_title.text = Html.fromHtml(getString(R.string.ls_filter_all_sports))
        viewState.filter?.let {
            // A filter without a category still shows the all sports text. For activities the
            // title becomes "category | <b>period</b>", with the period in bold; routes show the
            // category alone.
            val category = it.category?.name ?: Html.fromHtml(getString(R.string.ls_filter_all_sports))
            // Routes are not filtered by date, so only activities show the period.
            tv_filter_title.text = Html.fromHtml(if (type == TrackType.ACTIVITY) "$category | <b>${it.calendarSelection}</b>" else "$category")
        }
    }

    /**
     * Informational only: accepting just dismisses the dialog.
     */
    internal fun showSendFileToDeviceDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogAnimation)
        builder.setTitle(getString(R.string.ls_dialog_send_paired_device_title))
        builder.setMessage(getString(R.string.ls_dialog_send_paired_device_msg))
        builder.setPositiveButton(getString(R.string.ls_generic_accept)) { _, _ -> }
        builder.show()
    }

    /**
     * Offers segmentPath as plain text, through the system chooser, to any app that handles
     * ACTION_SEND.
     */
    internal fun shareUrl(segmentPath: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, segmentPath)
        startActivity(Intent.createChooser(sharingIntent, "Share URL"))
    }
}
