package com.calvitec.link.screens

import logger.Logger

/** A logger that drops everything. */
object TestLogger : Logger {
    override fun d(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String) = Unit
    override fun setDeviceString(key: String, value: String) = Unit
    override fun removeDeviceKey(key: String) = Unit
}
