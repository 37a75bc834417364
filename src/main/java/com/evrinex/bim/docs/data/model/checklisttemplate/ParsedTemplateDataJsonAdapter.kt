/*
 * Reads and writes ParsedTemplateData as a two-key JSON object with Moshi. fromJson collects data
 * and templatesCount in any order and skips unknown keys. Either field stays null when it is
 * absent or explicitly null, so missing fields never cause an exception. toJson writes both keys
 * in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParsedTemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParsedTemplateData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "templatesCount")

    /**
     * Built as a parameterized List<TemplateData> type, so Moshi supplies an element adapter for
     * TemplateData and decodes each array element through it.
     */
    private val nullableListOfTemplateDataAdapter: JsonAdapter<List<TemplateData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TemplateData::class.java),
            emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "templatesCount")

    override fun fromJson(reader: JsonReader): ParsedTemplateData {
        var data: List<TemplateData>? = null
        var templatesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is data and 1 is templatesCount, following the order in options; -1 means a
            // key outside that list.
            when (reader.selectName(options)) {
                0 -> data = nullableListOfTemplateDataAdapter.fromJson(reader)
                1 -> templatesCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParsedTemplateData(
            data = data,
            templatesCount = templatesCount)
    }

    override fun toJson(writer: JsonWriter, value: ParsedTemplateData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTemplateDataAdapter.toJson(writer, value.data)
        writer.name("templatesCount")
        nullableIntAdapter.toJson(writer, value.templatesCount)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the result: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ParsedTemplateData").append(')')
    }
}
