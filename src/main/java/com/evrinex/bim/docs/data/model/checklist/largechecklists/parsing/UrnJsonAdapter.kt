package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Urn; absent keys and JSON nulls both give null fields, and unknown
 * keys are skipped.
 */
class UrnJsonAdapter(moshi: Moshi) : JsonAdapter<Urn>() {

    private val options : JsonReader.Options = JsonReader.Options.of("type", "urn")

    /**
     * One String adapter reads and writes both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Urn {
        var type: String? = null
        var urn: String? = null

        // A bare JSON null in place of the object fails at beginObject.
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "type" and 1 is "urn", matching the order in options; changing that order
            // means changing these branches too.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> urn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Urn(
                type,
                urn
        )
    }

    /**
     * Both keys are always written, with null values written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, value: Urn?) {
        if (value == null) {
            // A null Urn is rejected; callers needing JSON null wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("urn")
        nullableStringAdapter.toJson(writer, value.urn)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is only an initial capacity for the 25-character "GeneratedJsonAdapter(Urn)".
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Urn").append(')')
        }
    }
}
