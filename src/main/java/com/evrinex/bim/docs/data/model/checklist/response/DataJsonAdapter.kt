/*
 * Converts Data to and from JSON with Moshi. fromJson makes one pass over the object's keys and
 * matches each against options. It hands id and type to a nullable string adapter and attributes
 * to the Data.Attributes adapter from the same Moshi instance, and skips any other key. toJson
 * writes all three keys in a fixed order and writes id and type even when they are null.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * selectName returns a key's index in this list, so the order here fixes which branch of the
     * when in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<Data.Attributes> =
            moshi.adapter(Data.Attributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): Data {
        var id: String? = null
        var type: String? = null
        var attributes: Data.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                // A JSON null for attributes fails at once with an error naming the field, because
                // Data.attributes is non-null.
                2 -> attributes = attributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without an attributes key the variable is still null here, so reading fails with a
        // missing-property error, while id and type may stay null. For example, {"id":"a"} fails,
        // and an object holding only attributes gives null id and type.
        return Data(
                id,
                type,
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        // Null values are refused here; wrapping the adapter with nullSafe() writes a null as JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
