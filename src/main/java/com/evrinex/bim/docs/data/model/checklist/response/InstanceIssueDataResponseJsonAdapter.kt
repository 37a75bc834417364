/*
 * Converts InstanceIssueDataResponse, a page of issue templates, to and from JSON. fromJson reads
 * data as a list, passing each element through Moshi's adapter for Data, and reads meta through
 * the PaginationMetaWrapper adapter. Any other key is skipped. data must be present and non-null,
 * while meta may be absent or null, and then hasNextPage reports false.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.submittal.PaginationMetaWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstanceIssueDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InstanceIssueDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    private val listOfDataAdapter: JsonAdapter<List<Data>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")

    /**
     * meta is nullable, so a JSON null or a missing key just leaves it null.
     */
    private val nullablePaginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper?> =
            moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): InstanceIssueDataResponse {
        var data: List<Data>? = null
        var meta: PaginationMetaWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty data array is valid and gives an empty page; only null fails here.
                0 -> data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> meta = nullablePaginationMetaWrapperAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without a data key fails here with a missing-property error naming the field.
        return InstanceIssueDataResponse(
                data ?: throw Util.missingProperty("data", "data", reader),
                meta
        )
    }

    override fun toJson(writer: JsonWriter, value: InstanceIssueDataResponse?) {
        // A null response is refused; wrapping the adapter with nullSafe() is needed to write one.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("meta")
        nullablePaginationMetaWrapperAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstanceIssueDataResponse)"
}
