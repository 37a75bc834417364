/*
 * Counts bytes as they pass through a wrapped stream and throws an IOException once the running
 * total goes past the limit.
 */
package app.transport.codec

import java.io.IOException
import java.io.InputStream

/**
 * Wraps a stream and throws an [IOException] once more than [maxSize] bytes have been read from it.
 */
class LimitedInputStream(private val original: InputStream, private val maxSize: Long) :
    InputStream() {

    private var bytesRead: Long = 0
    private fun countBytes(count: Int) {
        bytesRead += count
        // The check is strictly greater than: with maxSize 10, reading exactly 10 bytes succeeds
        // and the next byte throws.
        if (bytesRead > maxSize) {
            throw IOException("InputStream exceeded maximum size in bytes.")
        }
    }

    override fun read(): Int = original.read().also {
        // A negative result marks end of stream and is not counted.
        if (it >= 0) {
            countBytes(1)
        }
    }

    override fun close() = original.close()

    /**
     * Bulk reads are sent through the three-argument read so they are counted too.
     */
    override fun read(b: ByteArray): Int = read(b, 0, b.size)
    override fun read(b: ByteArray, off: Int, len: Int): Int =
        original.read(b, off, len).also {
            if (it >= 0) {
                countBytes(it)
            }
        }
}
