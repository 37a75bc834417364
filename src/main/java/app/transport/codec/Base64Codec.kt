/*
 * Converts byte arrays to Base64 text and back, using the Bouncy Castle encoder.
 */
package app.transport.codec

import org.bouncycastle.util.encoders.Base64

object Base64Codec {

    fun encode(data: ByteArray?): String {
        return Base64.toBase64String(data)
    }

    fun decode(data: String): ByteArray {
        return Base64.decode(data)
    }

}
