/*
 * Base activity that attaches the Cicerone navigator, turns local error broadcasts into dialogs,
 * tracks connectivity and offers progress dialogs to subclasses. The navigator is set in
 * onResumeFragments and removed in onPause, so navigation commands reach this activity only while
 * it is resumed. The error receiver and the connection listener are registered in onResume and
 * released in onPause, so each registration is paired with its removal. Error broadcasts that
 * carry a message become a dialog with one accept button. Connectivity changes show or hide an
 * indefinite snackbar on the container view that a subclass supplies.
 */
package com.calvitec.link.main.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calvitec.link.R
import com.calvitec.link.main.helpers.network.ConnectionStateMonitor
import com.calvitec.link.main.helpers.ui.DeterminateProgressDialog
import com.calvitec.link.main.helpers.ui.ProgressLoadingDialog
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.positiveButton
import com.google.android.material.snackbar.Snackbar
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator

abstract class NavigatorActivity : VMBaseActivity(), CoroutineScope {

    @Inject lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject lateinit var navigation: Navigation
    @Inject lateinit var navigationHolder: NavigatorHolder
    private val progress: ProgressLoadingDialog by lazy { ProgressLoadingDialog() }
    private val determinateProgress: DeterminateProgressDialog by lazy {
        DeterminateProgressDialog()
    }
    private val connectionReceiver by lazy { ConnectionStateMonitor() }
    /**
     * Subclasses override this to get the offline snackbar; while it stays null the snackbar is
     * null and connection changes show nothing.
     */
    open val containerViewToNotifyConnectionStatus: View? = null
    /**
     * Built on first access and then reused, so the container view is read only once.
     */
    private val connectionSnackbar by lazy {
        containerViewToNotifyConnectionStatus?.let {
            Snackbar.make(it, "No Internet connection", Snackbar.LENGTH_INDEFINITE).apply {
                view.setBackgroundColor(ContextCompat.getColor(this@NavigatorActivity, R.color.pastel_red))
                (view as? Snackbar.SnackbarLayout)?.let { layout ->
                    for (index in 0 until layout.childCount) {
                        val child = layout.getChildAt(index)
                        if (child is LinearLayout) {
                            child.rotation = 180f
                            break
                        }
                    }
                }
            }
        }
    }
    private val navigator by lazy {
        // Fragments are placed in home_tab_container, so a subclass layout must contain a view
        // with that id.
        SupportAppNavigator(this@NavigatorActivity, R.id.home_tab_container)
    }

    private val errorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any other action is ignored, and so is an error intent without the ARG_MSG extra.
            when (intent.action) {
                "com.calvitec.link.ACTION_ERROR_MSG" -> intent.getStringExtra("ARG_MSG")?.let { onError(it) }
            }
        }
    }

    fun onError(message: String) {
        createDialog {
            message {
                message
            }
            positiveButton {
                text {
                    getString(R.string.ls_generic_accept)
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Returns the dialog's updateProgress as a callback only when this call showed the dialog; it
     * returns null if the dialog was already visible or showing it threw, so callers must check
     * for null before reporting progress.
     */
    fun showDeterminateProgress(tag: String): ((Int, Boolean?) -> Unit)? {
        return try {
            if (determinateProgress.isVisible.not()) {
                determinateProgress.showNow(supportFragmentManager, tag)
                determinateProgress::updateProgress
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun hideDeterminateProgress() {
        determinateProgress.updateProgress(0, null)
        try {
            // Any exception from dismissing is swallowed, so this can be called when the dialog is
            // not showing.
            determinateProgress.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    fun showProgress(tag: String) {
        try {
            // One lazy dialog instance is reused, so a call while it is visible is ignored and no
            // second dialog is stacked.
            if (progress.isVisible.not()) {
                progress.showNow(supportFragmentManager, tag)
            }
        } catch (e: Exception) {
        }
    }

    fun hideProgress() {
        try {
            progress.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        localBroadcastManager.registerReceiver(errorReceiver, IntentFilter("com.calvitec.link.ACTION_ERROR_MSG"))

        // Sets the snackbar from the current state before enabling the listener, so it is correct
        // right after resume.
        updateSnackBarForConnectionState(connectionReceiver.hasConnection(this))

        connectionReceiver.enable(this) { isConnected ->
            updateSnackBarForConnectionState(isConnected)
        }
    }

    private fun updateSnackBarForConnectionState(isConnected: Boolean) {
        // Shows the snackbar only when offline and not already shown, and dismisses it only when
        // online and shown.
        connectionSnackbar?.let {
            if (isConnected.not()) {
                if (!it.isShown)
                    it.show()
            } else if (it.isShown) {
                it.dismiss()
            }
        }
    }

    override fun onPause() {
        // Cicerone holds commands while no navigator is set, so nothing is applied to this
        // activity while it is paused.
        navigationHolder.removeNavigator()

        connectionReceiver.disable(this)

        localBroadcastManager.unregisterReceiver(errorReceiver)

        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set here, not in onResume, so the activity's fragments have resumed before queued
        // navigation commands run.
        navigationHolder.setNavigator(navigator)
    }
}
