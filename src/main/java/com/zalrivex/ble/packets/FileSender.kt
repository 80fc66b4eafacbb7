/*
 * Drives one outgoing file transfer at a time. start creates a DataTransferServer for the data and
 * becomes its listener, processNotify feeds client packets into it, and onStateChange turns each
 * state into writes through the FileSenderDataSender, progress reports or a final TransferError.
 * The server and callback fields describe the current transfer; a terminal state clears all three,
 * and cancel clears the server and completion.
 */
package com.zalrivex.ble.packets

class FileSender(val dataSender: FileSenderDataSender) : DataTransferServerListener {

    /**
     * None reports success; the other cases name why a transfer ended or could not start.
     */
    sealed class TransferError {
        class None : TransferError()
        class AlreadySending : TransferError()
        class StoppedByClient(val reason: ClientPacket.Reason) : TransferError()
        class MTUTooSmall : TransferError()
        class InvalidClientPacket : TransferError()
        class BluetoothDisconnected : TransferError()
    }

    private var completion: ((TransferError) -> Unit)? = null

    private var progress: ((Double) -> Unit)? = null

    /**
     * Non-null while a transfer runs; start refuses a second transfer until this is cleared.
     */
    var server: DataTransferServer? = null

    fun start(
        data: UByteArray,
        filename: String,
        mtu: UInt,
        progress: (Double) -> Unit,
        completion: (TransferError) -> Unit
    ) {
        // make sure we are not already sending any file
        if (server != null) {
            // Reports to the new caller only; the running transfer and its stored callbacks are
            // untouched.
            completion.invoke(TransferError.AlreadySending())
            return
        }

        // start the server
        this.server = DataTransferServer(data, filename, mtu).also { it.listener = this }
        this.completion = completion
        this.progress = progress
        server?.start()
    }

    /**
     * Clearing the server lets a later start() proceed instead of failing with AlreadySending.
     */
    fun cancel() {
        // cancel current server
        server?.stop()

        // clean
        completion = null
        server = null
    }

    fun processNotify(data: UByteArray) {
        val packet = ClientPacket(data)
        // Local copy so the null check smart-casts the mutable property.
        val server = server
        if (server == null) {
            println("Received client packet while not sending any file: $packet")
        } else {
            server.received(packet)
        }
    }

    //region DataTransferServerListener

    override fun onStateChange(state: DataTransferServer.State, server: DataTransferServer) {
        when (state) {
            is DataTransferServer.State.WaitingToStart -> {
                // do nothing
            }
            is DataTransferServer.State.WaitingAck -> {
                // do nothing
            }
            is DataTransferServer.State.WaitingCompletion -> {
                // do nothing
            }
            is DataTransferServer.State.Completed -> {
                // The completion is copied and the fields cleared before it runs, so the callback
                // can call start() for the next file without getting AlreadySending.
                val done = completion
                clean()
                done?.invoke(TransferError.None())
            }
            is DataTransferServer.State.InvalidClientPacket -> {
                val done = completion
                clean()
                done?.invoke(TransferError.InvalidClientPacket())
            }
            is DataTransferServer.State.SendData -> {
                progress?.invoke(state.progress)
                // The next chunk is requested only after the data sender reports this write as
                // finished, keeping one write in flight; the lambda uses the server parameter,
                // which shadows the field.
                dataSender.sendData(state.packet.rawData, this) { server.next() }
            }
            is DataTransferServer.State.SendPacket -> {
                // The empty completion means this write never advances the server.
                dataSender.notifyData(state.packet.rawData, this) { }
            }
            is DataTransferServer.State.Stopped -> {
                val done = completion
                clean()
                done?.invoke(TransferError.StoppedByClient(state.reason))
            }
        }
    }

    //endregion

    private fun clean() {
        completion = null
        progress = null
        server = null
    }
}
