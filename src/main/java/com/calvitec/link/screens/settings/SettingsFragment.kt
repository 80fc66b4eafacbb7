/*
 * Drives the settings screen: it inflates the layout, wires the buttons and a fixed option list,
 * and redraws everything from SettingsViewState in render. Device changes arrive through three
 * broadcast receivers, which either forward a status code to the view model or hide the device
 * info and refresh. onResume and onActivityResult also hand work to the view model inside launch.
 * The notification toggle follows whether the notification listener service is enabled: while it
 * is off, the screen shows an access dialog and stores the state as disabled. render looks up
 * every view through requireView, so it can only run while the view exists.
 */
package com.calvitec.link.screens.settings

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvitec.link.R
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.helpers.isNotificationServiceEnabled
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.negativeButton
import com.calvitec.link.main.helpers.ui.positiveButton
import com.calvitec.link.main.helpers.ui.title
import com.calvitec.link.main.navigation.NavigatorFragment
import com.calvitec.link.screens.AboutScreen
import com.calvitec.link.screens.ConnectedServicesScreen
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.Settings
import com.calvitec.link.screens.TutorialScreen
import com.calvitec.link.screens.ui.MiddleDividerItemDecoration
import com.zalrivex.harmony.kotlin.android.ext.onClick
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logger.Logger

/**
 * Settings screen. Three broadcast receivers are registered in onViewCreated and released in
 * onDestroyView. Two receivers listen for app-internal BLE events; the third listens for the
 * platform's bond-state broadcast.
 */
class SettingsFragment : NavigatorFragment<SettingsViewState>() {

    companion object {
        /**
         * Sent with the notification-listener settings intent. onActivityResult updates the
         * notification state for every result, whatever its request code.
         */
        const val NOTIFICATION_ACCESS_CODE = 100
        const val TAG = "SettingsFragment"
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
        const val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
    }

    @Inject lateinit var analytics: TwoNavAnalytics
    @Inject lateinit var logger: Logger

    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.
     */
    override val viewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override val screenGroup: ScreenGroup = Settings

    /**
     * This is lazy and goes through requireView, so it must not be read before onCreateView has
     * returned a view.
     */
    override val containerViewToNotifyConnectionStatus: View by lazy {
                    requireView().findViewById<CoordinatorLayout>(R.id.container)
                }

    /**
     * Status codes pass through unchanged; the view model decides what each one shows.
     */
    override fun onNotifyConnectionStatus(status: Int) {
        viewModel.updateStatus(status)
    }

    /**
     * Reads the integer under ARG_STATUS. It falls back to 0 both when that key is missing and
     * when the intent has no extras at all.
     */
    private val connectionBroadcatsReceiver = object: BroadcastReceiver(){
                override fun onReceive(context: Context, intent: Intent) {

                    onNotifyConnectionStatus(intent.extras?.getInt("ARG_STATUS",0) ?: 0)
                }

            }

    /**
     * The same lazily created instance is registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    private val unbondingStatusBroadctasreceiver by lazy {
        UnbondingStatusBroadctasreceiver()
    }

    private val bondingStateBroadctasreceiver by lazy {
        BondingStateReciver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        localBroadcastManager
                .registerReceiver(unbondingStatusBroadctasreceiver, android.content.IntentFilter("com.zalrivex.ble.ACTION_UNBOND_STATUS"))
        localBroadcastManager
                .registerReceiver(connectionBroadcatsReceiver, android.content.IntentFilter("com.zalrivex.ble.DeviceConnectionStatus"))
        // Bond changes are sent by the system, so this receiver is registered on the Context
        // rather than on the local broadcast manager.
        context?.registerReceiver(bondingStateBroadctasreceiver, android.content.IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"))

        // Logout runs only after the user confirms. The confirming action sits on the dialog's
        // negative button and runs inside launch.
        requireView().findViewById<Button>(R.id.btn_logout).onClick {
            createDialog {

                title { getString(R.string.ls_settings_logout_alert_title) }
                message { getString(R.string.ls_settings_logout_alert_text) }
                negativeButton {
                    text { getString(R.string.ls_settings_logout_alert_button) }
                    action { launch { viewModel.logout() } }
                }
            }
        }

        // The unbond request is broadcast before the dialog appears, so the app-side unbond starts
        // whether or not the user then opens Bluetooth settings. The outcome comes back later as
        // ACTION_UNBOND_STATUS to UnbondingStatusBroadctasreceiver.
        requireView().findViewById<TextView>(R.id.tv_forget_device).setOnClickListener {
            localBroadcastManager.sendBroadcast(Intent("com.zalrivex.ble.ACTION_UNBOND_DEVICE"));

            createDialog {

                title { getString(R.string.ls_settings_forget_device_alert_title) }
                message { getString(R.string.ls_settings_forget_device_alert_text_android) }
                positiveButton {
                    text { getString(R.string.ls_generic_accept) }
                    action {//Go to bluetooth settings
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                        startActivity(intent)
                        }
                    }

                }
        }
        // Returning false reports the long press as not handled by this listener.
        requireView().findViewById<Button>(R.id.btn_logout).setOnLongClickListener {
            false
        }

        // The list holds six fixed options in display order. OptionsLayoutManager turns off its
        // scrolling, and setHasFixedSize tells the RecyclerView that item changes do not change
        // its own size.
        requireView().findViewById<RecyclerView>(R.id.option_list).run {
            layoutManager = OptionsLayoutManager(this@SettingsFragment.context)
            setHasFixedSize(true)
            // The check's starting value blocks the calling thread until notificationsAllowed
            // returns. If that value is null, the live listener-service state is used instead. The
            // key "notification_check" is the same one render passes to updateChecks.
            val options: Array<Option> = arrayOf(
                            Check(
                                    title = getString(R.string.ls_settings_allow_notifications),
                                    storagKey = "notification_check",
                                    isChecked = runBlocking { viewModel.notificationsAllowed() }.value ?: requireContext().isNotificationServiceEnabled()
                            ),

                    GoTo(
                            title = getString(R.string.ls_settings_connected_services),
                            screen = ConnectedServicesScreen
                    ),
                    GoTo(
                            title = getString(R.string.ls_settings_about),
                            screen = AboutScreen
                    ),
                    Action(title = getString(R.string.ls_settings_help_and_support),
                            action = {
                                openLink(getString(R.string.ls_link_help_and_support))
                            }
                    ),
                    GoTo(
                            title = getString(R.string.ls_settings_tutorial),
                            screen = TutorialScreen
                    ),
                    Action(
                            title = getString(R.string.ls_settings_terms_and_conditions),
                            action = {
                                openLink(getString(R.string.ls_link_privacy))
                            }
                    )
            )

            // Options are dispatched by type. GoTo navigates through the router for this screen
            // group, Action runs its lambda, and Check goes to the notification handling.
            // mutableListOf spreads the array into a list for the adapter.
            adapter = OptionsAdapter(
                    data = mutableListOf(*options),
                    onOptionSelected = { option ->
                        when (option) {
                            is GoTo -> getRouter(screenGroup).navigateTo(option.screen)
                            is Action -> option.action()
                            is Check ->
                            {
                                // Without listener access the toggle is not saved; the access
                                // dialog opens instead, and render restores the stored state.
                                launch {
                                if (!requireContext().isNotificationServiceEnabled()) {
                                    createNotificationAccessDialog()
                                    // If the view model has no state yet, nothing is re-rendered
                                    // and the check keeps the tapped value on screen.
                                    viewModel.viewState.value?.let { render(it) }
                                } else
                                    viewModel.changeNotificationState(option.isChecked)}
                            }
                        }
                    }
            )
        }

        // The divider is added only while the fragment has a context.
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.option_list)?.addItemDecoration(MiddleDividerItemDecoration(it, LinearLayoutManager.VERTICAL))
        }

        requireView().findViewById<Button>(R.id.button_add_device).setOnClickListener {
            navigation.goToDeviceScanning()
        }

        //ask for notification access and store the notification state as disabled while the listener service is off
        if (!requireContext().isNotificationServiceEnabled()) {
            createNotificationAccessDialog()
            // This runs on every view creation, so the dialog comes back each time the view is
            // rebuilt while listener access is off.
            launch { viewModel.changeNotificationState(false) }
        }
    }

    /**
     * Each receiver registered in onViewCreated is unregistered here, with the same manager or
     * context, before super.onDestroyView.
     */
    override fun onDestroyView() {
        localBroadcastManager.unregisterReceiver(unbondingStatusBroadctasreceiver)
        localBroadcastManager.unregisterReceiver(connectionBroadcatsReceiver)
        context?.unregisterReceiver(bondingStateBroadctasreceiver)
        super.onDestroyView()
    }

    /**
     * Called both from onViewCreated and from the Check handler. Accept opens the system
     * notification-listener settings for a result, which brings control back through
     * onActivityResult. Cancel only closes the dialog.
     */
    fun createNotificationAccessDialog() {
            createDialog {
                title { getString(R.string.ls_settings_read_notifications_permission_title) }
                message { getString(R.string.ls_settings_read_notifications_permission_message) }

                positiveButton {
                    text { getString(R.string.ls_generic_accept) }
                    action {//Go to notification access settings
                        val intent = Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                        startActivityForResult(intent, NOTIFICATION_ACCESS_CODE)
                    }
                }

                negativeButton {
                    text { getString(R.string.ls_generic_cancel) }
                }
            }
    }

    /**
     * Whatever the user did in the settings screen, the stored notification state becomes whether
     * the listener service is enabled now. context!! throws if the fragment is no longer attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        launch {
            viewModel.changeNotificationState(this@SettingsFragment.context!!.isNotificationServiceEnabled())
        }
    }

    /**
     * Refreshing on every resume picks up bond or connection changes made while the screen was
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        launch {  viewModel.refresh() }
    }

    /**
     * The bonded and not-bonded groups always get opposite visibilities, so exactly one of them is
     * shown.
     */
    override fun render(viewState: SettingsViewState) {
        if (viewState.showDeviceInfo) {
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.device_bonded_group).visibility  = View.VISIBLE
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.device_not_bonded_group).visibility  = View.GONE
        } else {
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.device_bonded_group).visibility  = View.GONE
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.device_not_bonded_group).visibility  = View.VISIBLE
        }

        // getIdentifier returns 0 when no drawable has that name. Only a missing context or a
        // thrown exception gives null, and null skips the Glide load.
        if (viewState.deviceImageReferenceName != null) {

            val imageId: Int? = try {
                context?.resources?.getIdentifier(viewState.deviceImageReferenceName
                            , "drawable", context?.packageName)
            } catch (e: Exception) {
                null
            }

            if (imageId != null) {
                Glide.with(this)
                        .load(imageId)
                        .into(requireView().findViewById<ImageView>(R.id.iv_device_big))
            }
        }
        requireView().findViewById<TextView>(R.id.tv_device_name).text = viewState.deviceName
        requireView().findViewById<TextView>(R.id.tv_device_status).text = viewState.deviceStatus
        // A null allowNotifications leaves the check as it is. Otherwise the value is pushed under
        // the same "notification_check" key used when the option list was built. The cast relies
        // on the adapter set in onViewCreated.
        viewState.allowNotifications?.let {
            (requireView().findViewById<RecyclerView>(R.id.option_list).adapter as OptionsAdapter)
                    .updateChecks(mapOf(Pair("notification_check", it)))
        }
    }

    /**
     * The URL goes to whichever activity handles ACTION_VIEW for it. If no such activity exists,
     * startActivity throws ActivityNotFoundException.
     */
    fun openLink(url: String) {
        startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
        )
    }

    /**
     * Only a true ARG_STATUS counts as a finished unbond. A false or missing value leaves the
     * analytics and the view model untouched.
     */
    inner class UnbondingStatusBroadctasreceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == "com.zalrivex.ble.ACTION_UNBOND_STATUS" &&
                    intent.getBooleanExtra("ARG_STATUS", false)) {
                analytics.setDevicePairedStatus(false)
                analytics.setDevicePairedType(null)

                // hideDeviceInfo runs before refresh in the same coroutine, so the device panel is
                // hidden first and refresh then reloads the state.
                launch {
                    viewModel.hideDeviceInfo()  //device unbonded properly
                    viewModel.refresh()
                }
            }
        }
    }

    /**
     * The broadcast is not filtered by device, so a BOND_NONE for any Bluetooth device takes the
     * unbonded path.
     */
    inner class BondingStateReciver: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            //check the action to skip other bluetooth action intents
            if(intent.action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                // The state integer is turned into a name for the log. An unknown value, or a
                // missing extra with its default of -1, is logged as its number, for example "-1".
                val bondState:String  = when(val bndState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                    BluetoothDevice.BOND_NONE -> "BOND_NONE"
                    BluetoothDevice.BOND_BONDED -> "BOND_BONDED"
                    BluetoothDevice.BOND_BONDING -> "BOND_BONDING"
                    else -> {bndState.toString()}
                }
                logger.i(TAG, "new bond state: $bondState")
                // The comparison works because BOND_NONE maps to exactly "BOND_NONE". Unknown
                // values are logged as digits, so they can never match.
                if (bondState == "BOND_NONE") {
                    analytics.setDevicePairedStatus(false)
                    analytics.setDevicePairedType(null)

                    logger.i(TAG, "device unbonded correctly")
                    launch {
                        viewModel.hideDeviceInfo()  //device unbonded properly
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
