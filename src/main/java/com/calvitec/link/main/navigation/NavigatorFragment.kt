/*
 * Base for screens that show a "No Internet connection" snackbar and progress dialogs, and route
 * back presses through a Cicerone router picked by screen group. Connection monitoring starts when
 * the fragment is both resumed and user-visible, and stops on pause or when it becomes hidden.
 * Each change from the monitor updates one lazily built snackbar, which appears only while
 * offline. Subclasses must supply the screen group, the snackbar container and a status handler.
 */
package com.calvitec.link.main.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calvitec.link.R
import com.calvitec.link.main.ViewStateFragment
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.main.extensions.Tag
import com.calvitec.link.main.helpers.network.ConnectionStateMonitor
import com.calvitec.link.main.helpers.ui.DeterminateProgressDialog
import com.calvitec.link.main.helpers.ui.ProgressLoadingDialog
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.ViewState
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.CoroutineContext

import ru.terrakok.cicerone.Router

abstract class NavigatorFragment<VS : ViewState> : ViewStateFragment<VS>(), BackPressed, CoroutineScope {

    @Inject
    internal lateinit var cicerones: CiceroneFactory

    @Inject
    lateinit var navigation: Navigation

    @Inject
    internal lateinit var localBroadcastManager: LocalBroadcastManager

    open val containerViewToNotifyConnectionStatus : View? = null

    val enableConnectionStatusUpdates : Boolean = true

    private val connectionBroadcatsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras or a missing key both yield status 0.
            val status = intent.extras?.getInt("ARG_STATUS", 0) ?: 0
            onNotifyConnectionStatus(status)
        }

    }

    companion object {

        val SCREEN_GROUP by Tag<ScreenGroup>()

    }

    private val connectionReceiver : ConnectionStateMonitor by lazy {
        ConnectionStateMonitor()
    }

    /**
     * Built once on first access; if the container is still null at that moment, the cached result
     * stays null and no snackbar is ever shown.
     */
    private val connectionSnackbar : Snackbar? by lazy {
        containerViewToNotifyConnectionStatus?.let {
            val snack = Snackbar.make(it, "No Internet connection", Snackbar.LENGTH_INDEFINITE).apply {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.pastel_red))
                val snackbarLayout = view as? Snackbar.SnackbarLayout
                snackbarLayout?.run {
                    // Only the first LinearLayout child is turned upside down.
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (child is LinearLayout) {
                            child.rotation = 180f
                            break
                        }
                    }
                }
            }
            snack
        }

    }

    abstract val screenGroup: ScreenGroup

    abstract fun onNotifyConnectionStatus(status: Int)

    /**
     * Coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val progress : ProgressLoadingDialog by lazy { ProgressLoadingDialog() }
    private val determinateProgress by lazy { DeterminateProgressDialog() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun updateSnackBarForConnectionState(hasConnection: Boolean) {
        connectionSnackbar?.run {
            // Showing only when hidden and dismissing only when shown means repeated reports of
            // the same state do nothing.
            if (!hasConnection && !isShown) {
                show()
            } else if (hasConnection && isShown) {
                dismiss()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            monitorConnection()
        } else {
            // Being hidden stops monitoring even while the fragment stays resumed.
            connectionReceiver.disable(context!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming while hidden starts nothing; the later visible hint starts monitoring instead.
        if (userVisibleHint) {
            monitorConnection()
        }
    }

    /**
     * Shows the connection state now and again on every change while the fragment is visible.
     */
    private fun monitorConnection() {
        // The current state is applied at once, because the callback only reports later changes.
        updateSnackBarForConnectionState(connectionReceiver.hasConnection(context!!))
        connectionReceiver.enable(context!!) { status ->
            if (userVisibleHint) {
                updateSnackBarForConnectionState(status)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        connectionReceiver.disable(context!!)
    }

    /**
     * Returns null when there is no fragment manager or showing failed, so callers must check
     * before reporting progress.
     */
    fun showDeterminateProgress(tag: String): ((Int, Boolean?) -> Unit)? {
        var updateFunction : ((Int, Boolean?) -> Unit)? = null
        try {
            fragmentManager?.run {
                // showNow adds the dialog synchronously, so the update function can be used right
                // after this returns.
                determinateProgress.showNow(this, tag)
                updateFunction = determinateProgress::updateProgress
            }
        } catch (e: Exception) {}
        return updateFunction
    }

    fun hideDeterminateProgress() {
        // Progress is reset to 0 first, so the shared dialog instance does not start from old
        // values when shown again.
        determinateProgress.updateProgress(0, null)
        try {
            determinateProgress.dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    fun showProgress(tag: String) {
        fragmentManager?.let {
            // Only one dialog instance exists, so any earlier showing is dismissed before it is
            // shown again.
            hideProgress()
            progress.show(it, tag)
        }
    }

    fun hideProgress() {
        try {
            // Any exception from dismissing, such as when nothing is showing, is ignored.
            progress.dismiss()
        } catch (e: Exception) {

        }
    }

    protected fun getRouter(screenGroup: ScreenGroup): Router {
        return cicerones.getCicerone(screenGroup).router
    }

    internal val ScreenGroup.router: Router
        get() = getRouter(this)

    override fun onBackPressed(): Boolean {
        // Always reports the press as handled, even when exit leaves this group's stack.
        screenGroup.router.exit()
        return true
    }

}
