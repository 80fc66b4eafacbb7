/*
 * Fixed URI-style string constants for transmission status results and a sync request.
 */
package com.zalrivex.ble.helper

object BTCommunicationMessages {
    val TRANSMISSION_OK = "seeme://transmission:ok"
    val TRANSMISSION_ERROR_0 = "seeme://transmission:error:0"
    val TRANSMISSION_ERROR_1 = "seeme://transmission:error:1"
    val GO_SYNC = "go://sync"
}
