/*
 * Turns JSON objects into ModelPartProperty values and back, using one nullable string adapter for
 * both fields. Unknown keys are skipped and missing ones leave the field null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes ModelPartProperty under the JSON names name and value. */
internal class ModelPartPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<ModelPartProperty>() {
    /**
     * selectName returns 0 for name and 1 for value from this order, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): ModelPartProperty {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No defaults apply here: {"value":"3 m"} gives a property with a null name and the value
        // "3 m".
        return ModelPartProperty(name, value)
    }

    override fun toJson(writer: JsonWriter, value: ModelPartProperty?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both values go through the nullable string adapter, so a null name or value is passed to
        // the writer as null instead of throwing.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ModelPartProperty)"
}
