/*
 * Hosts the four main pages in a pager that changes page only through the bottom navigation, and
 * keeps the selected page across recreation. Selecting a navigation item calls goToPage, which
 * moves the pager. The page-change listener then pauses the first child fragment of the page being
 * left and checks the matching menu item. On each resume the sync service is started, except on
 * Android 12 and later without Bluetooth permission, where a dialog asks for it and a grant
 * restarts the service. A back press goes to the current page first if it implements BackPressed.
 */
package com.calvitec.link.screens.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.calvitec.link.R
import com.calvitec.link.main.extensions.Tag
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.negativeButton
import com.calvitec.link.main.helpers.ui.positiveButton
import com.calvitec.link.main.helpers.ui.title
import com.calvitec.link.main.navigation.BackPressed
import com.calvitec.link.main.navigation.NavigatorActivity
import com.calvitec.link.screens.HomePagerAdapter
import com.calvitec.link.screens.ui.CustomViewPager
import com.zalrivex.ble.TwoNavSyncService
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : NavigatorActivity() {

    // Index of the last selected page, read by onPageSelected to find the page being left before
    // it is overwritten.
    private var currentPosition = 0

    private lateinit var homePageAdapter: HomePagerAdapter

    companion object {
        val LAST_PAGE by Tag()

        const val TUTORAL_CODE = 200
        const val PAIRING_CODE = 300

        const val PATH_INTENT_GPX = "path_gpx"
    }

    private var lastPage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_home)

        if (savedInstanceState != null) {
            lastPage = savedInstanceState.getInt(LAST_PAGE, 0)
        }

        homePageAdapter = HomePagerAdapter(supportFragmentManager)
        pager.adapter = homePageAdapter
        pager.currentItem = lastPage
        // Swiping is turned off, so pages change only through goToPage.
        pager.setDirection(CustomViewPager.SwipeDirection.NONE)


        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            goToPage(item.itemId)

        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // currentPosition still holds the old index here, so this is the first child
                // fragment of the page being left.
                val fragment = homePageAdapter.getRegisteredFragment(currentPosition)?.childFragmentManager?.fragments?.get(0)
                fragment?.onPause()
                currentPosition = position
                // The menu index is used as the page index, so the menu order must match the
                // mapping in goToPage.
                bottomNavigationView.menu.getItem(position).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // BLUETOOTH_CONNECT is a runtime permission only from Android 12, and older versions start
        // the service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // The dialog is shown again on every resume for as long as the permission is not
                // granted.
                createDialog {
                    title { getString(R.string.ls_device_pairing_location_required_title) }
                    message { getString(R.string.ls_device_pairing_location_required_msg) }

                    positiveButton {
                        text { getString(R.string.ls_generic_accept) }
                        action {
                            // Request code 2 is the one handled in onRequestPermissionsResult.
                            requestPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN), 2)
                        }
                    }

                    negativeButton {
                        text { getString(R.string.ls_generic_cancel) }
                        action {}
                    }
                }
            } else {
                startTwoNavService()
            }
        } else {
            startTwoNavService()
        }
    }

    private fun startTwoNavService() {
        if (!TwoNavSyncService.isRunning(this)) {
            try {
                // If startService throws IllegalStateException, the exception is ignored and the
                // service stays unstarted until a later call.
                startService(Intent(this, TwoNavSyncService::class.java))
            } catch (e: IllegalStateException) {
            }
        }
    }

    private fun restartTwoNavService() {
        // The service is stopped first so that it starts anew once the permission has been
        // granted.
        stopService(Intent(this, TwoNavSyncService::class.java))
        try {
            startService(Intent(this, TwoNavSyncService::class.java))
        } catch (e: IllegalStateException) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                // Only the first result, for BLUETOOTH_CONNECT, is checked.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) restartTwoNavService()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // Maps dashboard, activities, routes and settings to pages 0 to 3; true lets the navigation
    // view mark the item, while false for other ids leaves the selection unchanged.
    fun goToPage(itemId: Int): Boolean {
        when (itemId) {
            R.id.activities -> { pager.setCurrentItem(1, true)}
            R.id.dashboard -> { pager.setCurrentItem(0, true)}
            R.id.routes -> { pager.setCurrentItem(2, true)}
            R.id.settings -> { pager.setCurrentItem(3, true)}
            else -> return false
        }

        return true
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate to reopen the same page.
        outState.putInt(LAST_PAGE, pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        val fragment =
            (pager.adapter as HomePagerAdapter).getRegisteredFragment(pager.currentItem)
        if (fragment is BackPressed) {
            // True means the page handled the back press itself.
            if (fragment.onBackPressed()) {
                return
            }
        }
        // Otherwise this activity and the ones below it in the task are finished.
        finishAffinity()
    }

    fun getIntentURLGPX(): String? {
        val bundle = intent.extras
        val pathGPX = bundle?.getString(PATH_INTENT_GPX)
        // The extra is removed once read, so a later call returns null unless a new intent sets
        // it.
        intent.removeExtra(PATH_INTENT_GPX)
        return pathGPX
    }
}
