/*
 * A Packet subtype with only a private constructor, adding nothing to Packet.
 */
package com.zalrivex.ble.packets

internal class VoidPacket private constructor(rawData: UByteArray) : Packet(rawData)
