/*
 * Converts DeleteDailyLogAttachmentsActionData to and from a JSON object with two string keys. The
 * reader fills nullable locals in any key order and skips unknown keys. It builds the object only
 * once both keys are present and non-null. The writer emits containerId, then attachmentId.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteDailyLogAttachmentsActionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteDailyLogAttachmentsActionData>() {
    /**
     * The order of these names defines the selectName indices matched below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("containerId", "attachmentId")

    /**
     * One String adapter serves both ids, even though it is requested under the containerId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "containerId")

    override fun fromJson(reader: JsonReader): DeleteDailyLogAttachmentsActionData {
        var containerId: String? = null
        var attachmentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either id throws unexpectedNull immediately, rather than leaving
                // the field unset.
                0 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                1 -> attachmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never read throws missingProperty here, after the whole object has been
        // consumed.
        return DeleteDailyLogAttachmentsActionData(
            containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
            attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "attachmentId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeleteDailyLogAttachmentsActionData?,
    ) {
        // Null input throws; use nullSafe() to allow writing null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.name("attachmentId")
        stringAdapter.toJson(writer, value.attachmentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DeleteDailyLogAttachmentsActionData").append(')')
    }
}
