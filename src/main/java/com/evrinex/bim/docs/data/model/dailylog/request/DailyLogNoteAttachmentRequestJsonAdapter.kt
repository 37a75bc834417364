/*
 * Converts a DailyLogNoteAttachmentRequest to and from a JSON object with one required "data" key.
 * The value under that key goes to a Data adapter that Moshi supplies at construction. Reading
 * walks the object's keys, keeps the last "data" value and skips every other key. Writing emits
 * the "data" key from the value's data field.
 */
package com.evrinex.bim.docs.data.model.dailylog.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Generated JSON adapter for [DailyLogNoteAttachmentRequest]
 */
class DailyLogNoteAttachmentRequestJsonAdapter : JsonAdapter<DailyLogNoteAttachmentRequest> {

    /**
     * selectName returns 0 for "data" and -1 for any other key, which the when below branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DailyLogNoteAttachmentRequest.Data>

    constructor(moshi: Moshi) : super() {
        this.dataAdapter = moshi.adapter<com.evrinex.bim.docs.data.model.dailylog.request.DailyLogNoteAttachmentRequest.Data>(DailyLogNoteAttachmentRequest.Data::class.java, emptySet<Annotation>(), "data")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DailyLogNoteAttachmentRequest {
        reader.beginObject()
        var data_: DailyLogNoteAttachmentRequest.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data_ = this.dataAdapter.fromJson(reader)
                    // A JSON null for "data" fails here at once, while the missingProperty check
                    // after the loop covers the key being absent.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown keys, as in {"data":{...},"extra":1}, are skipped together with
                    // their values, so extra fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return DailyLogNoteAttachmentRequest(data_)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DailyLogNoteAttachmentRequest?) {
        // Null is rejected, so callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(51).append("GeneratedJsonAdapter(").append("DailyLogNoteAttachmentRequest").append(')').toString()
    }
}
