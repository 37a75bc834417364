/*
 * Moshi adapter mapping TypeX to and from a JSON object with the keys id and name. fromJson
 * matches keys by their position in options and returns TypeX(id, name) after endObject. toJson
 * writes both keys in order and throws on a null TypeX.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes TypeX; absent keys and JSON nulls both give null fields, and unknown
 * keys are skipped.
 */
class TypeXJsonAdapter(moshi: Moshi) : JsonAdapter<TypeX>() {

    private val options : JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * The boxed Integer type lets a JSON null id become null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TypeX {
        var id: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"name":"A","extra":1} yields TypeX(null, "A"), because extra hits the -1
            // branch and id is never set.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value are skipped so the next hasNext sees a
                    // fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeX(
                id,
                name
        )
    }

    override fun toJson(writer: JsonWriter, value: TypeX?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is only the builder's starting capacity.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("TypeX").append(')')
        }
    }
}
