/*
 * Int.uuid places the integer in the top 32 bits of a fixed base UUID.
 */
package com.zalrivex.ble.helper

import java.util.UUID

private val baseUUID =  UUID(0x0000000000001000, -0x7fffff7fa064cb05)

val Int.uuid: UUID get() = UUID(
    ((this).toLong() shl 32) or baseUUID.mostSignificantBits, baseUUID.leastSignificantBits
)
