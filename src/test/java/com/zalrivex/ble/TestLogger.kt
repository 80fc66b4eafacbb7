package com.zalrivex.ble

import logger.Logger

/** A logger that drops every message, for the ble tests. */
object TestLogger : Logger {
    override fun d(tag: String, message: String) {}
    override fun i(tag: String, message: String) {}
    override fun w(tag: String, message: String) {}
    override fun e(tag: String, message: String) {}
    override fun setDeviceString(key: String, value: String) {}
    override fun removeDeviceKey(key: String) {}
}
