/*
 * Converts DeleteRfiAttachmentActionData to and from a JSON object with two keys: attachmentId, a
 * string that must be present and non-null, and containerId, a string that may be null or absent.
 * fromJson reads the object key by key into local variables and builds the instance only after the
 * closing brace. toJson writes both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class DeleteRfiAttachmentActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteRfiAttachmentActionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId", "containerId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attachmentId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "containerId")

    override fun fromJson(reader: JsonReader): DeleteRfiAttachmentActionData {
        var attachmentId: String? = null
        var containerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for attachmentId, 1 for
            // containerId) or -1 for any other key, whose value is skipped; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attachmentId = this.stringAdapter.fromJson(reader)
                    if (attachmentId == null) {
                        throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
                    }
                }
                1 -> containerId = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check runs only after the whole object is read, so an absent attachmentId fails
        // here, while an explicit null has already failed inside the loop.
        if (attachmentId == null) {
            throw Util.missingProperty("attachmentId", "attachmentId", reader)
        }
        return DeleteRfiAttachmentActionData(attachmentId, containerId)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteRfiAttachmentActionData?) {
        Objects.requireNonNull<DeleteRfiAttachmentActionData>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("attachmentId")
        this.stringAdapter.toJson(writer, value_!!.attachmentId)
        writer.name("containerId")
        this.nullableStringAdapter.toJson(writer, value_.containerId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(51).append("GeneratedJsonAdapter(").append("DeleteRfiAttachmentActionData").append(')')
            .toString()
    }
}
