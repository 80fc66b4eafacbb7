/*
 * Receives a file on the client side by routing incoming bytes into a DataTransferClient and
 * reacting to its state changes. The first notify payload creates the client from a ServerPacket.
 * Later notifies and sent data packets go to that client. Completion, error or cancellation clears
 * client, so the next notify starts a new transfer.
 */
package com.zalrivex.ble.packets

class FileReceiver(
    val dataSender: FileReceiverDataSender,
    var listener: FileReceiverListener
) : DataTransferClientListener {
    var progress: Double = 0.0
        /**
         * Every assignment, even of an equal value, is reported to the listener.
         */
        private set(value) {
            field = value
            listener.didIncreaseProgress(value, this)
        }

    var client: DataTransferClient? = null

    fun processSend(data: UByteArray) {
        val packet = DataPacket(data)

        // Data arriving before any header notify is only logged and dropped.
        if (client == null) {
            println("Can't process incoming data if DataTransferClient is not active.")
        } else {
            client?.append(packet)
        }
    }

    fun processNotify(data: UByteArray) {
        val packet = ServerPacket(data)

        if (client == null) {
            // The first notify is read as the header, and the listener learns the filename before
            // this receiver subscribes to the client.
            client = DataTransferClient(packet)
            listener.willStartTransfer(client!!.filename, this)
            client?.listener = this
        } else {
            client?.received(packet)
        }
    }

    override fun onStateChange(state: DataTransferClient.State, client: DataTransferClient) {
        // SendPacket replies go out through dataSender. Terminal states report to the listener and
        // then drop client.
        when (state) {
            is DataTransferClient.State.ReceivingPackets -> progress = state.progress
            is DataTransferClient.State.SendPacket -> dataSender?.notifyData(state.packet.rawData, this) { }
            is DataTransferClient.State.Completed -> listener.didComplete(state.data, state.filename, this).also { this.client = null }
            is DataTransferClient.State.Error -> listener.didFail(state.error, client.buffer, this).also { this.client = null }
            is DataTransferClient.State.Cancelled -> listener.serverDidCancel(this).also { this.client = null }
            else -> Unit
        }
    }
}
