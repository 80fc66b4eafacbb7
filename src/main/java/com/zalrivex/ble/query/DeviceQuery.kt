/*
 * A singleton KeyQuery built with the key connected_device.
 */
package com.zalrivex.ble.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

object DeviceQuery : KeyQuery("connected_device")
