/*
 * Maps PossibleAnswer to and from a JSON object with conformanceType, id, index and value keys.
 * One Int adapter serves both integer fields, and one String adapter serves both string fields.
 * Keys may arrive in any order, unknown keys are skipped, and missing keys stay null. Writing
 * emits the four names in a fixed order and refuses a null PossibleAnswer.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PossibleAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<PossibleAnswer>() {
    /**
     * The position in this list gives the numbers 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conformanceType", "id", "index", "value")

    /**
     * Boxed Integer, so a JSON null in conformanceType or index reads as null; this adapter is
     * shared by both fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "conformanceType")

    /**
     * Shared by id and value, although it is requested under the id name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PossibleAnswer {
        reader.beginObject()
        var conformanceType: Int? = null
        var id: String? = null
        var index: Int? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conformanceType = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must come before
                    // this call.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PossibleAnswer(
                conformanceType,
                id,
                index,
                value
        )
    }

    override fun toJson(writer: JsonWriter, value: PossibleAnswer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conformanceType")
        nullableIntAdapter.toJson(writer, value.conformanceType)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PossibleAnswer)"
    }
}
