/*
 * Turns JSON objects into ModelPartPropertiesSection values and back. fromJson walks the object's
 * names, hands each known one to the string or list adapter and skips the rest, then builds the
 * section; toJson writes both fields through the same adapters.
 */
package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes ModelPartPropertiesSection; a missing name or properties list takes the
 * property's default (empty).
 */
internal class ModelPartPropertiesSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ModelPartPropertiesSection>() {
    /**
     * selectName returns 0 for name and 1 for properties from this order; the branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "properties")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableListOfModelPartPropertyAdapter: JsonAdapter<List<ModelPartProperty>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ModelPartProperty::class.java), emptySet(),
                    "properties")

    override fun fromJson(reader: JsonReader): ModelPartPropertiesSection {
        var name: String? = null
        var properties: List<ModelPartProperty>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice keeps the later value, since each match overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> properties = nullableListOfModelPartPropertyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and a JSON null both end as null here and fall back to the defaults, e.g.
        // {"name":null} yields a section named "" with no properties.
        return ModelPartPropertiesSection(name ?: "", properties ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: ModelPartPropertiesSection?) {
        if (value == null) {
            // A null section throws here instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("properties")
        nullableListOfModelPartPropertyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ModelPartPropertiesSection)"
}
