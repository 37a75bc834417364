/*
 * Converts between a SubmittalsUserEntityResponse and a JSON object, reading only its "roles"
 * array and skipping every other key. Because roles is nullable, fromJson adds no missing-key or
 * null checks of its own. An empty object gives an instance whose roles is null.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The JSON Adapter for [SubmittalsUserEntityResponse].
 */
class SubmittalsUserEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmittalsUserEntityResponse>() {

    /**
     * selectName returns 0 for "roles" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roles")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "roles")

    /**
     * The capacity of 50 is 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SubmittalsUserEntityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubmittalsUserEntityResponse {
        var roles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "roles" key replaces the earlier value, and a JSON null is stored as
                // is.
                0 -> roles = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmittalsUserEntityResponse(roles)
    }

    override fun toJson(writer: JsonWriter, value: SubmittalsUserEntityResponse?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value.roles)
        writer.endObject()
    }
}
