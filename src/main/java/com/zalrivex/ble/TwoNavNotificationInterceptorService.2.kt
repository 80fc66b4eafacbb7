package com.zalrivex.ble

/**
 * Both extensions pass a standard digest algorithm name to Hash.hashString.
 */
fun String.md5(): String {
    return Hash.hashString(this, "MD5")
}

fun String.sha256(): String {
    return Hash.hashString(this, "SHA-256")
}
