/*
 * Parses a Bluetooth device name into model fields: init matches it against deviceRegex, trims the
 * captured name, version and sub version, and derives the type, image names and description from
 * them. Names that don't match make construction throw, so match can be used to test a name first.
 */
package com.zalrivex.ble.model

/**
 * Device Name + [Version] + (Sub Version)
 */
data class Device(val rawName: String, val address: String) {

    companion object {
        /**
         * Groups: one of the fixed model names, then any text up to the first "(", then the
         * non-empty text inside the parentheses.
         */
        val deviceRegex = "^(Velo|Horizon|Trail|Aventura|Cross|Terra|Roc)([^(]*)\\(([^)]+)\\)".toRegex()

        fun match(name: String?): Boolean {
            return name?.let { deviceRegex.find(it) } != null
        }
    }

    val name: String
    val version: String
    val subVersion: String
    val type: DeviceType
    val imageBig: String
    val imageSmall: String
    val description: String

    enum class ImageStyle {
        SMALL, BIG
    }

    enum class DeviceType(val value: String) {
        TRAIL("Trail"),
        VELO("Velo"),
        HORIZON("Horizon"),
        AVENTURA("Aventura"),
        CROSS("Cross"),
        TERRA("Terra"),
        ROC("Roc"),
    }

    init {
        val matchResult = requireNotNull(deviceRegex.find(rawName)) { "Invalid Bluethooth device" }
        val (_n, _version, _subVersion) = matchResult.destructured

        // E.g. "Trail 2+ (A1)" gives version "2", imageSmall "as_trail2", imageBig "as_trail2_hd"
        // and description "Trail 2 (A1)".
        name = _n.trim()
        version = _version.trim().replace("+","")
        subVersion = _subVersion.trim()
        val deviceType = DeviceType.values().first { _n == it.value }

        type = deviceType
        imageBig = "as_${name.lowercase()}${version}_hd"
        imageSmall = "as_${name.lowercase()}$version"

        description = if(version.isNotEmpty()) {
            "${deviceType.value} $version ($subVersion)"
        } else { //in case no version specified
            "${deviceType.value} ($subVersion)"
        }
    }
}
