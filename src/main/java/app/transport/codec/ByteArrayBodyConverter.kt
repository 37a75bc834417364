/*
 * Retrofit converter that reads a response body as a byte array; use closes the body even if
 * reading fails.
 */
package app.transport.codec

import okhttp3.ResponseBody

import retrofit2.Converter

internal object ByteArrayBodyConverter : Converter<ResponseBody, ByteArray?> {
    override fun convert(body: ResponseBody) : ByteArray? {
        body.use { b ->
            return b.bytes()
        }
    }
}
