/*
 * Picks the small or big image name of a device by style.
 */
@file:JvmName("DeviceKt")

package com.zalrivex.ble.model

fun Device.getImage(imagestyle: Device.ImageStyle) = when(imagestyle) {
    Device.ImageStyle.SMALL -> imageSmall
    Device.ImageStyle.BIG -> imageBig
}
