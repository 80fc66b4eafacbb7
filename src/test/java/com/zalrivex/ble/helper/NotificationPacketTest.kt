/*
 * Builds notification broadcast intents and checks the bytes formattNotification makes from them
 * with an mtu of 20.
 */
package com.zalrivex.ble.helper

import android.app.Application
import android.content.Intent
import com.zalrivex.harmony.kotlin.core.ext.Dates
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The packet a notification broadcast from the interceptor becomes: version 0, flags, id (LE),
 * then for a posted one package, title, text and time, each [type][len LE][bytes, at most mtu].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPacketTest {

    /**
     * Writes the length as a low byte followed by a zero high byte, which fits the short ASCII
     * texts used here.
     */
    private fun attribute(type: Int, text: String) =
        byteArrayOf(type.toByte(), text.length.toByte(), 0) + text.toByteArray()

    @Test
    fun postedNotification() {
        val intent = Intent("com.zalrivex.ble.ACTION_NOTIFICATION").apply {
            putExtra("id", 0x01020304)
            putExtra("package", "com.chat")
            putExtra("title", "Ann")
            putExtra("text", "See you at the bridge")
            putExtra("flags", 1)
            putExtra("time", Dates.of(2024, 2, 5, 15, 4, 5).time)
        }
        // The id 0x01020304 is sent low byte first as 4, 3, 2, 1. The 21-character text is cut to
        // its first 20 bytes. Dates.of month 2 is March because Calendar months count from 0, so
        // the time reads 05/03/2024 15:04:05.
        val expected = byteArrayOf(0, 1, 4, 3, 2, 1) + attribute(0, "com.chat") + attribute(1, "Ann") +
            attribute(2, "See you at the bridg") + attribute(3, "05/03/2024 15:04:05")
        assertArrayEquals(expected, intent.formattNotification(20))
    }

    @Test
    fun removedNotification() {
        val intent = Intent("com.zalrivex.ble.ACTION_NOTIFICATION").apply {
            putExtra("flags", 2)
            putExtra("id", -2)
        }
        // With flags 2 the packet ends after the id. The id -2 appears little-endian in two's
        // complement as -2, -1, -1, -1, with no attributes after it.
        assertArrayEquals(byteArrayOf(0, 2, -2, -1, -1, -1), intent.formattNotification(20))
    }
}
