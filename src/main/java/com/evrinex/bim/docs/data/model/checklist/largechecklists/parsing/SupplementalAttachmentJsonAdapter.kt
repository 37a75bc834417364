/*
 * Converts SupplementalAttachment objects to and from JSON with Moshi, routing all four string
 * fields through one shared String adapter taken from the Moshi instance. fromJson fills locals in
 * whatever order the keys arrive. It then calls the constructor directly, because the class has no
 * defaults and needs no mask. toJson writes the four names back in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupplementalAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<SupplementalAttachment>() {
    /**
     * A name's index here selects its branch in fromJson, so reordering the names requires
     * changing the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "instanceItemId", "lineageUrn",
            "templateItemSupplementalAttachmentId"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SupplementalAttachment {
        // A local stays null for any key absent from the JSON, which the class accepts because
        // every field is nullable.
        var id: String? = null
        var instanceItemId: String? = null
        var lineageUrn: String? = null
        var templateItemSupplementalAttachmentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> instanceItemId = nullableStringAdapter.fromJson(reader)
                2 -> lineageUrn = nullableStringAdapter.fromJson(reader)
                3 -> templateItemSupplementalAttachmentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupplementalAttachment(
            id = id,
            instanceItemId = instanceItemId,
            lineageUrn = lineageUrn,
            templateItemSupplementalAttachmentId = templateItemSupplementalAttachmentId
        )
    }

    override fun toJson(writer: JsonWriter, value: SupplementalAttachment?) {
        // A null value throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("instanceItemId")
        nullableStringAdapter.toJson(writer, value.instanceItemId)
        writer.name("lineageUrn")
        nullableStringAdapter.toJson(writer, value.lineageUrn)
        writer.name("templateItemSupplementalAttachmentId")
        nullableStringAdapter.toJson(writer, value.templateItemSupplementalAttachmentId)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the built string: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SupplementalAttachment").append(')') }
}
