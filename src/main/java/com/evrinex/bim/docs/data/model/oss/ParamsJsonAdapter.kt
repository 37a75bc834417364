/*
 * Reads and writes Params as a JSON object keyed by three dashed header names. fromJson matches
 * each name against a prebuilt option list, and the index picks the field; unknown names are
 * skipped and missing fields stay null. toJson writes the three keys in a fixed order. Both
 * directions share one nullable String adapter taken from Moshi at construction.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Params>() {
  /**
   * Index order must match the when branches in fromJson: 0 content-type, 1 content-disposition, 2
   * cache-control.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content-type", "content-disposition",
      "cache-control")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentType")

  override fun fromJson(reader: JsonReader): Params {
    var contentType: String? = null
    var contentDisposition: String? = null
    var cacheControl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> contentType = nullableStringAdapter.fromJson(reader)
        1 -> contentDisposition = nullableStringAdapter.fromJson(reader)
        2 -> cacheControl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown structured values do not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Params(
        contentType = contentType,
        contentDisposition = contentDisposition,
        cacheControl = cacheControl
    )
  }

  override fun toJson(writer: JsonWriter, value: Params?) {
    if (value == null) {
      // Only non-null values are accepted here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content-type")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("content-disposition")
    nullableStringAdapter.toJson(writer, value.contentDisposition)
    writer.name("cache-control")
    nullableStringAdapter.toJson(writer, value.cacheControl)
    writer.endObject()
  }

  /**
   * The capacity of 28 is exactly the text length: 21 for the prefix, 6 for Params and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Params").append(')')
  }
}
