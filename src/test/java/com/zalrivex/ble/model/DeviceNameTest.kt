/*
 * Checks Device.deviceRegex and Device.match against accepted and refused names, and what a Device
 * built from a name reports about itself.
 */
package com.zalrivex.ble.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which advertised or bonded names are the device's, and what a name tells of it. */
class DeviceNameTest {

    @Test
    fun namesOfTheDevice() {
        listOf("Trail 2+ (B)", "Cross (A)", "Aventura 2 (X12)", "Velo(1)", "Roc (Z)").forEach {
            assertTrue(it, Device.deviceRegex.matches(it))
            assertTrue(it, Device.match(it))
        }
        // null is checked only through match, since the regex takes no null. Lower-case "trail", a
        // missing "(…)" and empty parentheses are all refused.
        listOf(null, "", "Trail 2+", "trail 2 (B)", "My Trail (B)", "Phone (A)", "Trail ()").forEach {
            assertFalse("$it", it != null && Device.deviceRegex.matches(it))
            assertFalse("$it", Device.match(it))
        }
    }

    @Test
    fun whatTheNameTells() {
        with(Device("Trail 2+ (B)", "00:11:22:33:44:55")) {
            assertEquals(Device.DeviceType.TRAIL, type)
            assertEquals("2", version)
            assertEquals("B", subVersion)
            assertEquals("as_trail2", imageSmall)
            // The description leaves out the "+" of "Trail 2+", as does version, while a name
            // without one, like "Cross (A)", is kept as is.
            assertEquals("Trail 2 (B)", description)
        }
        assertEquals("Cross (A)", Device("Cross (A)", "").description)
    }
}
