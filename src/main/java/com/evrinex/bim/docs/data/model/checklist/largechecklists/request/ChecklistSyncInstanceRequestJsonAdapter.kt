/*
 * Converts ChecklistSyncInstanceRequest to and from JSON with the Moshi streaming API. Its one
 * "data" member is handed to an adapter for the Data class, which is fetched from the same Moshi
 * instance at construction. fromJson skips unknown keys but fails if "data" is null or absent.
 * toJson always writes exactly one "data" key.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistSyncInstanceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistSyncInstanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<ChecklistSyncInstanceRequest.Data> =
        moshi.adapter<ChecklistSyncInstanceRequest.Data>(
            ChecklistSyncInstanceRequest.Data::class.java,
            emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): ChecklistSyncInstanceRequest {
        var `data`: ChecklistSyncInstanceRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key is parsed again and the last value wins. An explicit JSON
                // null throws instead of leaving the field unset.
                0 -> `data` = dataAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked only after endObject, so an object with no "data" key, such as {}, fails
        // here with a missing-property error.
        return ChecklistSyncInstanceRequest(`data` ?: throw Util.missingProperty(
            "data_", "data", reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistSyncInstanceRequest?) {
        // Null is rejected instead of written as JSON null; callers that need null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceRequest").append(')')
    }
}
