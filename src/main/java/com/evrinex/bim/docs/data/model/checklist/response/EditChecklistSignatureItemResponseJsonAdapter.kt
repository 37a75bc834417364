/*
 * Reads and writes EditChecklistSignatureItemResponse in the style of Moshi's generated adapters.
 * fromJson scans the top-level object for its single "data" key, hands that value to the Data
 * adapter obtained from Moshi, and skips every other key. toJson writes back only that key. An
 * explicit null for data and a missing data key both raise errors, so a successfully parsed
 * response always has data.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.checklist.response.EditChecklistSignatureItemResponse.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditChecklistSignatureItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditChecklistSignatureItemResponse>() {
    /**
     * selectName returns index 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> =
        moshi.adapter<Data>(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): EditChecklistSignatureItemResponse {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // An explicit JSON null for data is rejected here rather than stored.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object ended without any data key.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return EditChecklistSignatureItemResponse(
            data = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EditChecklistSignatureItemResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EditChecklistSignatureItemResponse")
            .append(')')
    }
}
