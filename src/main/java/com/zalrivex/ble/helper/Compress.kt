/*
 * Wraps the java.util.zip Deflater and Inflater to compress and decompress byte arrays in zlib
 * format. Each method drains output through a 1 KB buffer and logs the input and output sizes.
 */
package com.zalrivex.ble.helper

import android.util.Log

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

object Compress {
    private const val TAG = "Compress"

    @Throws(IOException::class)
    fun compress(data: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(data)
        val outputStream = ByteArrayOutputStream(data.size)
        // finish must come before the loop, so that deflate eventually writes the stream end and
        // finished turns true.
        deflater.finish()
        val buffer = ByteArray(1024)
        while (!deflater.finished()) {
            val count = deflater.deflate(buffer)
            outputStream.write(buffer, 0, count)
        }
        // Releases the native zlib memory held by the deflater.
        deflater.end()
        outputStream.close()
        val output = outputStream.toByteArray()

        // Integer division, so an input under 1024 bytes logs as 0 Kb.
        Log.d(TAG, "Original: " + data.size / 1024 + " Kb")
        Log.d(TAG, "Compressed: " + output.size / 1024 + " Kb")
        return output
    }

    @Throws(IOException::class, DataFormatException::class)
    fun decompress(data: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(data)
        val outputStream = ByteArrayOutputStream(data.size)
        val buffer = ByteArray(1024)
        while (!inflater.finished()) {
            val count = inflater.inflate(buffer)
            // Zero output while more input or a dictionary is needed means the data cannot finish.
            // Throwing here stops the loop from spinning forever on truncated input.
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end()
                throw DataFormatException("Incomplete compressed data")
            }
            outputStream.write(buffer, 0, count)
        }
        inflater.end()
        outputStream.close()
        val output = outputStream.toByteArray()

        Log.d(TAG, "Original: " + data.size)
        Log.d(TAG, "Compressed: " + output.size)
        return output
    }
}
