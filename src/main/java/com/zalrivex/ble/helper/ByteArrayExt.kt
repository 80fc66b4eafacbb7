/*
 * Serializes a notification carried in an Intent into a byte packet. The packet holds a zero
 * version byte, a flag byte and a little-endian 32-bit ID. When flags equal 1, it also holds four
 * attributes for package, title, text and formatted time. addAttribute writes each attribute as a
 * type byte, then a little-endian 16-bit length capped at mtu, then that many bytes.
 */
package com.zalrivex.ble.helper

import android.content.Intent

import com.zalrivex.harmony.kotlin.core.ext.formatedDateText

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

fun Intent.formattNotification(mtu: Int): ByteArray? {

    return try {
        ByteArrayOutputStream().use { output ->

            // protocol version
            output.write(0)

            // flags
            val flags = getIntExtra("flags", 0) and 0xFF
            output.write(flags)

            // notification ID
            val id = getIntExtra("id", 0)
            // Little-endian order: an ID of 0x01020304 is written as 04 03 02 01.
            output.write(id and 0xFF)
            output.write((id shr 8) and 0xFF)
            output.write((id shr 16) and 0xFF)
            output.write((id shr 24) and 0xFF)

            // attributes are only sent for added notifications
            if (flags == 1) {
                // App ID
                val packageAttr = getStringExtra("package") ?: ""
                // Strings are encoded with the platform default charset, which is UTF-8 on
                // Android. A missing extra becomes a zero-length attribute.
                output.addAttribute(0, packageAttr.toByteArray(), mtu)

                // Title
                val titleAttr = getStringExtra("title") ?: ""
                output.addAttribute(1, titleAttr.toByteArray(), mtu)

                // Subtitle
                val subtitleAttr = getStringExtra("text") ?: ""
                output.addAttribute(2, subtitleAttr.toByteArray(), mtu)

                // Time
                val timeAttr = getLongExtra("time", 0).let { date ->
                    Date(date).formatedDateText("dd/MM/yyyy HH:mm:ss")
                }
                output.addAttribute(3, timeAttr.toByteArray(), mtu)
            }

            output.toByteArray()
        }
    } catch (e: IOException) {
        // On IOException the packet is discarded and the caller gets null.
        e.printStackTrace()

        null
    }
}

fun OutputStream.addAttribute(
    attributeType: Int,
    attribute: ByteArray,
    mtu: Int
): Boolean {
    // Example: a 300-byte title with mtu 180 writes length bytes B4 00 and only the first 180
    // bytes of the title.
    val packageLen = if (attribute.size <= mtu)
        attribute.size
    else
        mtu

    return try {
        this.use { outputStream ->
            outputStream.write(attributeType)
            outputStream.write(packageLen and 0xFF)
            outputStream.write((packageLen shr 8) and 0xFF)
            if (packageLen > 0) {
                outputStream.write(attribute, 0, packageLen)
            }
        }

        true
    } catch (e: IOException) {
        e.printStackTrace()

        false
    }
}
