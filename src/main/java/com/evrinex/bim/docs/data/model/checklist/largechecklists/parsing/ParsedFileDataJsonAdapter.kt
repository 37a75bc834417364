/*
 * Maps ParsedFileData to and from a JSON object with data and instancesCount keys, using a
 * List<Data> adapter and a nullable Int adapter from Moshi. Unknown keys are skipped, absent keys
 * leave their field null, and a null ParsedFileData cannot be written.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParsedFileDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParsedFileData>() {
    /**
     * The position of each name fixes what selectName returns: 0 for data, 1 for instancesCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "instancesCount")

    /**
     * newParameterizedType describes List<Data>, so Moshi can supply a list adapter for that
     * element type.
     */
    private val nullableListOfDataAdapter: JsonAdapter<List<Data>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
                    emptySet(), "data")

    /**
     * The boxed Integer type lets a JSON null read as null, where a primitive int adapter would
     * fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "instancesCount")

    override fun fromJson(reader: JsonReader): ParsedFileData {
        reader.beginObject()
        var data: List<Data>? = null
        var instancesCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListOfDataAdapter.fromJson(reader)
                1 -> instancesCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName does not consume an unmatched
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParsedFileData(
                data,
                instancesCount
        )
    }

    override fun toJson(writer: JsonWriter, value: ParsedFileData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value.data)
        writer.name("instancesCount")
        nullableIntAdapter.toJson(writer, value.instancesCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParsedFileData)"
    }
}
