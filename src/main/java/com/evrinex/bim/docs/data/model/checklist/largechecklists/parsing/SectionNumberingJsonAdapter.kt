/*
 * Reads and writes a SectionNumbering as a two-key JSON object, following the same pattern as the
 * Section adapter. Index 0 of the options table fills id through the boxed Int adapter and index 1
 * fills name. Any other key is skipped along with its value, and keys that never appear stay null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SectionNumberingJsonAdapter(moshi: Moshi) : JsonAdapter<SectionNumbering>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): SectionNumbering {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            // If "id" appears twice, the second value replaces the first, because each branch
            // overwrites its variable.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionNumbering(
            id,
            name
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers must wrap the adapter with
     * nullSafe() to emit nulls.
     */
    override fun toJson(writer: JsonWriter, value: SectionNumbering?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                        ".nullSafe() to write nullable values."
            )
        }
        // Both keys are always written in options-table order; whether null values are emitted
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SectionNumbering)"
    }
}
