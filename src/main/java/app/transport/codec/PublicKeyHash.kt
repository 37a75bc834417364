/*
 * Hashes a public key's encoded form with SHA-256, giving 32 bytes.
 */
package app.transport.codec

import java.security.MessageDigest
import java.security.PublicKey

fun PublicKey.sha256Hash(): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(this.encoded)
}
