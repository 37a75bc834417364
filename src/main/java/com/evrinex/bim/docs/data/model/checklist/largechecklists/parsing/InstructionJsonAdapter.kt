/*
 * Converts Instruction to and from JSON through three delegate adapters obtained from Moshi at
 * construction. fromJson fills locals from known keys in any order and skips the rest. toJson
 * writes data, id and type in that fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstructionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Instruction>() {

    /**
     * Indices 0, 1 and 2 from selectName map to data, id and type in fromJson, so this order and
     * the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "id",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "data")

    /**
     * javaObjectType selects java.lang.Integer, so a null id can be represented.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * TypeX is read and written by whatever adapter Moshi supplies for that type.
     */
    private val nullableTypeXAdapter: JsonAdapter<TypeX?> = moshi.adapter(TypeX::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Instruction {
        var `data`: String? = null
        var id: Int? = null
        var type: TypeX? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `data` = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableTypeXAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Instruction(
            data = `data`,
            id = id,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instruction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableTypeXAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the result: 21 for the prefix, 11 for Instruction and 1 for
        // the parenthesis.
        return (33).let {
            val sb: StringBuilder = StringBuilder(it)
            sb.append("GeneratedJsonAdapter(").append("Instruction").append(')').toString()
        }
    }

}
