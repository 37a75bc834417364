/*
 * Converts a DailyLogAllAttachmentsResponse to and from a JSON object whose required "data" key
 * holds an array of attachment Data entries. The constructor asks Moshi for a List adapter built
 * from a parameterized type, so each element goes through whatever adapter Moshi holds for Data.
 * fromJson reads keys until the object ends, keeps the last "data" array and skips the others.
 * toJson writes the list back under "data".
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Generated JSON adapter for reading the list of attachments on a daily log note
 */
class DailyLogAllAttachmentsResponseJsonAdapter : JsonAdapter<DailyLogAllAttachmentsResponse> {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfDataAdapter: JsonAdapter<List<DailyLogNoteAttachmentResponse.Data>>

    constructor(moshi: Moshi) : super() {
        // The element type is erased at runtime, so it is spelled out as
        // List<DailyLogNoteAttachmentResponse.Data> for Moshi's lookup.
        val type = Types.newParameterizedType(List::class.java, DailyLogNoteAttachmentResponse.Data::class.java)
        this.listOfDataAdapter = moshi.adapter<List<DailyLogNoteAttachmentResponse.Data>>(type, emptySet<Annotation>(), "data")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DailyLogAllAttachmentsResponse {
        reader.beginObject()

        var data_: List<DailyLogNoteAttachmentResponse.Data>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data_ = this.listOfDataAdapter.fromJson(reader)
                    // "data": null is an error here, while "data": [] gives an empty list and
                    // passes.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a "data" key, such as {}, fails here after the whole object has been
        // consumed.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return DailyLogAllAttachmentsResponse(data_)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DailyLogAllAttachmentsResponse?) {
        // Null is rejected, so writing null needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("DailyLogAllAttachmentsResponse").append(')').toString()
    }
}
