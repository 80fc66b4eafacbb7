package com.zalrivex.ble.upload.errors

/**
 * The file was uploaded, but the server has not processed the activity yet.
 */
class NotYetUpdatedError : Exception()
