package com.zalrivex.ble.upload.errors

/**
 * The file could not be uploaded; the upload is tried again later.
 */
class UpdateFailError : Exception()
