/*
 * Retrofit converter factory that answers every response-body lookup with ByteArrayBodyConverter.
 */
package app.transport.codec

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ByteArrayConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, ByteArray?> {
        // Type and annotations are ignored and the result is never null, so Retrofit will not
        // consult response converters registered after this factory.
        return ByteArrayBodyConverter
    }
}
