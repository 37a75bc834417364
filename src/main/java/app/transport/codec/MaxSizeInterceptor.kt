/*
 * OkHttp interceptor that takes a per-request byte limit from a header, sends the request without
 * that header, and wraps the response body in LimitedInputStream so that reading past the limit
 * throws. Responses come back unchanged when the header is absent or its value does not parse as a
 * Long.
 */
package app.transport.codec

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.source

/**
 * Strips the "Max-Size" request header and, if it held a number, limits the response body to that many bytes.
 */
class MaxSizeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val modifiedRequest = originalRequest.newBuilder().apply {
            // The header is dropped before proceeding, so the server never receives it.
            removeHeader("Max-Size")
        }.build()

        return chain.proceed(modifiedRequest).let { originalResponse ->
            val responseBody = originalResponse.body()

            // Only the first Max-Size value is read. For example, "1048576" caps the body at 1
            // MiB, while "abc" parses to null and falls through to originalResponse.
            originalRequest.headers("Max-Size").firstOrNull()?.toLongOrNull()?.let { maxSize ->
                originalResponse.newBuilder().apply {
                    // The content type and length are copied from the original body; the limit is
                    // applied lazily as the caller reads.
                    body(
                        ResponseBody.create(
                            responseBody!!.contentType(),
                            responseBody.contentLength(),
                            LimitedInputStream(responseBody.byteStream(), maxSize).source()
                                .buffer()
                        )
                    )
                }.build()
            } ?: originalResponse
        }
    }
}
