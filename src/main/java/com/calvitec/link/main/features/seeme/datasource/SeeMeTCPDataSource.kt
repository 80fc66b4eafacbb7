/*
 * Writes a byte payload to a host and port over a plain TCP socket and returns a one-byte marker
 * once the write succeeds. Connection failures are turned into the app's NoInternetError or
 * ServerNotAvailableError, so callers handle those errors rather than socket exceptions. No
 * response is read back from the server.
 */
package com.calvitec.link.main.features.seeme.datasource

import com.calvitec.link.main.features.common.error.NoInternetError
import com.calvitec.link.main.features.common.error.ServerNotAvailableError
import com.calvitec.link.main.features.seeme.query.TCPConnectionQuery
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import java.io.OutputStream
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * This [PutDataSource] sends a packaged SeeME track in a byte array
 * using a TCP connection.
 *
 * Input class: [ByteArray]
 * Output class: [ByteArray]
 *
 * @see [PutDataSource]
 */
class SeeMeTCPDataSource : PutDataSource<ByteArray> {

    override suspend fun put(query: Query, value: ByteArray?): ByteArray {
        if (query !is TCPConnectionQuery) {
            throw QueryNotSupportedException()
        }
        // This check sits outside the try, so a null payload escapes as IllegalArgumentException
        // instead of being mapped to an app error.
        requireNotNull(value)

        try {
            // The Socket constructor connects at once, so an unresolvable host or a refused
            // connection throws here.
            val clientSocket = Socket(query.address, query.port)
            clientSocket.use {
                val outToServer: OutputStream = clientSocket.getOutputStream()
                outToServer.write(value)
                outToServer.flush()
                outToServer.close()
                clientSocket.close()
            }

            // If everything finished successfully, return a byte array of OK
            return ByteArray(1) { -1 }
        } catch (e: Exception) {
            // UnknownHostException and SecurityException become NoInternetError. Every other
            // exception, including timeouts and write failures, becomes ServerNotAvailableError.
            throw when (e) {
                is UnknownHostException, is SecurityException -> NoInternetError()
                is SocketTimeoutException -> ServerNotAvailableError()
                else -> ServerNotAvailableError()
            }
        }
    }

    override suspend fun putAll(query: Query, value: List<ByteArray>?): List<ByteArray> {
        throw NotImplementedError()
    }

}
