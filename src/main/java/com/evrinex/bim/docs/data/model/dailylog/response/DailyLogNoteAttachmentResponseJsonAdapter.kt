/*
 * Converts DailyLogNoteAttachmentResponse to and from JSON by handling only the top-level "data"
 * key. The nested object goes to a Data adapter obtained from the Moshi instance. fromJson scans
 * the object, skips unknown keys, and throws if data is absent or null. toJson writes the single
 * data field and rejects a null value.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogNoteAttachmentResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DailyLogNoteAttachmentResponse>() {
  /**
   * selectName returns the index of the matched name in this list, so 0 means "data" and -1 means
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DailyLogNoteAttachmentResponse.Data> =
      moshi.adapter(DailyLogNoteAttachmentResponse.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): DailyLogNoteAttachmentResponse {
    var data: DailyLogNoteAttachmentResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. A repeated "data" key overwrites the earlier value.
        0 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the unknown key's whole value, nested objects included, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw "data", missingProperty throws, so every returned response has data.
    return DailyLogNoteAttachmentResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyLogNoteAttachmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * This gives a fixed label naming the target type, and 52 only presizes the builder.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DailyLogNoteAttachmentResponse").append(')') }
}
