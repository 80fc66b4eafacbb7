/*
 * Builds a TwonavDeviceBLEManager with no-op logger, analytics and SeeMe sender, then sets its
 * deviceVersion directly for each case. Every case also requires supportsSeeMeConfirmations and
 * supportsGoSync to agree, so the two are tested as one rule. The last test checks DeviceVersion
 * ordering when a component grows from one digit to two.
 */
package com.zalrivex.ble.manager

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.zalrivex.ble.TestLogger
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.analytics.BLEAnalytics
import com.zalrivex.ble.helper.DeviceVersion
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which firmware versions take SeeMe confirmations and go://sync: 5.0.0 and later, 5.0 from rc2,
 * 5.1.0 betas, 5.1.0 development builds from 202105191623.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceCapabilitiesTest {

    private val manager = TwonavDeviceBLEManager(
        RuntimeEnvironment.getApplication(), TestLogger,
        object : BLEAnalytics { override fun logLinkSyncActivities() {} },
        object : SendSeeMePacketInteractor {
            override suspend fun invoke(data: ByteArray, address: String, port: Int, twoNavSyncService: TwoNavSyncService) = true
        },
        TwoNavSyncService(), {}
    )

    private fun supports(version: String?): Boolean {
        // A null version leaves the manager with no DeviceVersion. The version string is the
        // assertion message, so a failing case names itself.
        manager.deviceVersion = version?.let { DeviceVersion(it) }
        assertEquals(version, manager.supportsSeeMeConfirmations(), manager.supportsGoSync())
        return manager.supportsGoSync()
    }

    @Test
    fun versionsThatTakeConfirmationsAndSync() {
        listOf("5.0.0", "5.0.10", "10.0.0", "5.0.0~rc2", "5.1.0~rc1", "5.1.0~beta3", "12.0.0~beta1",
            "5.1.0+202105191623", "5.1.*").forEach { assertEquals(it, true, supports(it)) }
    }

    @Test
    fun versionsThatDoNot() {
        // 5.0.9+209912312359 is refused even though its build number is far above 202105191623, so
        // the build-number threshold counts only for 5.1.0. Unparseable text is refused.
        listOf(null, "4.9.9", "4.10.0", "5.0.0~rc1", "5.0.9~beta9", "5.1.0+202105191622",
            "5.0.9+209912312359", "unknown").forEach { assertEquals(it, false, supports(it)) }
    }

    @Test
    fun aComponentOfTwoDigitsIsTheNewerVersion() {
        // Each pair is checked both ways with the same suffix kind. This shows components compare
        // as numbers, 9 before 10, for plain, rc, beta and build versions alike.
        listOf("1.9.0" to "1.10.0", "1.9.0~rc1" to "1.10.0~rc1", "1.9.0~beta1" to "1.10.0~beta1",
            "1.9.0+1" to "1.10.0+1").forEach { (older, newer) ->
            assertEquals(older, true, DeviceVersion(older) lessThan DeviceVersion(newer))
            assertEquals(newer, false, DeviceVersion(newer) lessThan DeviceVersion(older))
        }
    }
}
