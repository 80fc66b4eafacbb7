package com.zalrivex.ble.packets

sealed class Packet(val rawData: UByteArray) {

    /**
     * The last byte is the checksum. An empty rawData throws.
     */
    fun checksum(): UByte = rawData[rawData.size - 1]

    val isValidChecksum: Boolean
        get() {
            val bytesToAdd = rawData.sliceArray(0..rawData.size - 2)
            // The sum is truncated to 8 bits. For example, 0x80 + 0x90 = 0x110 compares as 0x10.
            return bytesToAdd.sum().toUByte() == checksum()
        }
}
