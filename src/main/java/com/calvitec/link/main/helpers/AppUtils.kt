/*
 * Helper extensions that convert duration units, format numbers and hours:minutes strings, compute
 * 32-character hex MD5 digests of strings and files, and check whether this app's notification
 * listener is enabled. The functions are independent, except that secondsToDaysAndHours builds on
 * secondsToHours.
 */
package com.calvitec.link.main.helpers

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.soywiz.klock.DateTimeSpan
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt

/**
 * Both parts are truncated: 90000 seconds is 25 hours, giving (1, 1).
 */
fun Double.secondsToDaysAndHours() = (this.secondsToHours() / 24).toInt() to (this / 3600 % 24).toInt()

fun Double.secondsToHoursAndMinutes() = (this / 3600).toInt() to (this / 60 % 60).toInt()

fun Double.milisecondsToMinutes() = this / 60000

fun Double.milisecondsToRoundMinutes() = (this / 60000).roundToInt()

fun Double.secondsToHours() = this / 3600

/**
 * BigDecimal(this) takes the double's exact binary value, and HALF_EVEN sends ties to the even
 * digit, so 2.5 with zero decimals gives "2".
 */
fun Double.round(decimals: Int) = BigDecimal(this).setScale(decimals, RoundingMode.HALF_EVEN).toString()

fun Double.formattedTimeDuration(withUnit: Boolean = false) : String{
    // Seconds are truncated to Int, and the hours and minutes are each padded to two digits, so
    // 3900 seconds gives "01:05", or "01:05 h" with the unit.
    val dateTime = DateTimeSpan(seconds = this.toInt())
    val hoursMinutes = "${dateTime.hours.toString().padStart(2, '0')}:${dateTime.minutes.toString().padStart(2, '0')}"
    return if (withUnit) "$hoursMinutes h" else hoursMinutes
}

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // toString(16) drops leading zero digits, and padStart restores the fixed 32 hex characters.
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
}

/**
 * Returns null if MD5 or the file cannot be opened; read errors become a RuntimeException, and a
 * failed close is only logged.
 */
fun File.calculateMD5(): String? {
    val digest: MessageDigest = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        Log.e("calculateMD5", "Exception while getting digest", e)
        return null
    }
    val inputStream: InputStream = try {
        FileInputStream(this)
    } catch (e: FileNotFoundException) {
        Log.e("calculateMD5", "Exception while getting FileInputStream", e)
        return null
    }
    val buffer = ByteArray(8192)
    var read: Int
    return try {
        // read returns -1 at the end of the file, which ends the loop, and only the bytes actually
        // read are fed to the digest.
        while (inputStream.read(buffer).also { read = it } > 0) {
            digest.update(buffer, 0, read)
        }
        val md5sum = digest.digest()
        val bigInt = BigInteger(1, md5sum)
        var output: String = bigInt.toString(16)
        // Fill to 32 chars
        output = String.format("%32s", output).replace(' ', '0')
        output
    } catch (e: IOException) {
        throw RuntimeException("Unable to process file for MD5", e)
    } finally {
        try {
            inputStream.close()
        } catch (e: IOException) {
            Log.e("calculateMD5", "Exception on closing MD5 input stream", e)
        }
    }
}



/**
 * Validates if the notification listener service of this app's package is enabled
 * */
public fun Context.isNotificationServiceEnabled(): Boolean {
    val pkgName = packageName
    try {
        // The value is a colon-separated list of flattened component names; only the package of
        // each is compared, and unparseable entries, an empty value or any exception give false.
        val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":").toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
    } catch (e: Exception) {
    }
    return false
}
