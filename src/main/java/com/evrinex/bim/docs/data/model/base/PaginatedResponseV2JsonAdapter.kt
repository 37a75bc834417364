/*
 * Moshi JSON adapter for PaginatedResponseV2<T>, whose element type is supplied at runtime through
 * types[0]. fromJson reads "pagination" and "results", skips other names, and fails if either of
 * the two is missing or null. toJson always writes both names in that order.
 */
package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * JSON adapter for [PaginatedResponseV2]; types[0] is the type of the results.
 */
internal class PaginatedResponseV2JsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PaginatedResponseV2<T>>() {
    /**
     * Index 0 is "pagination" and 1 is "results". selectName returns these indices, and the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

    private val paginationV2Adapter: JsonAdapter<PaginationV2> =
        moshi.adapter(PaginationV2::class.java, emptySet(), "pagination")

    /**
     * Builds List<T> from the first type argument. For example, types[0] of Issue yields an
     * adapter for List<Issue>.
     */
    private val listOfTAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "results")

    override fun fromJson(reader: JsonReader): PaginatedResponseV2<T> {
        var pagination: PaginationV2? = null
        var results: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for pagination throws at once rather than being treated as
                // absent.
                0 -> pagination = paginationV2Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                // A JSON null for results likewise throws. If a name appears twice, the later
                // value replaces the earlier one.
                1 -> results = listOfTAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Once skipName has consumed the unknown name, skipValue also drops its value,
                    // including any nested object or array, so the loop stays in step.
                    reader.skipValue()
                }
            }
        }
        // Closes the object before checking for missing names. A missing name is reported only
        // after the whole object has been read.
        reader.endObject()
        // A name that never appeared leaves its local null, and missingProperty throws. For
        // example, {"pagination":{...}} without "results" fails here.
        return PaginatedResponseV2(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginatedResponseV2<T>?) {
        if (value == null) {
            // This adapter never writes JSON null for a whole response; a null value is rejected.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationV2Adapter.toJson(writer, value.pagination)
        writer.name("results")
        listOfTAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginatedResponseV2)"
}
