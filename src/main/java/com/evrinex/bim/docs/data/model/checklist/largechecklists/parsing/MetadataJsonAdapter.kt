/*
 * Converts Metadata to and from a JSON object whose only recognised key is listResponse, and hands
 * the nested value to the ListResponse adapter from Moshi. Reading leaves listResponse null when
 * the key is absent or holds null, and writing rejects a null Metadata.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listResponse")

    private val nullableListResponseAdapter: JsonAdapter<ListResponse?> =
            moshi.adapter(ListResponse::class.java, emptySet(), "listResponse")

    override fun fromJson(reader: JsonReader): Metadata {
        reader.beginObject()
        var listResponse: ListResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If listResponse appears more than once, the last value read wins.
                0 -> listResponse = nullableListResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unmatched name, so skipName must
                    // run first; skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Metadata(
                listResponse
        )
    }

    override fun toJson(writer: JsonWriter, value: Metadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listResponse")
        nullableListResponseAdapter.toJson(writer, value.listResponse)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Metadata)"
    }
}
