/*
 * Converts a Pagination to and from a JSON object with integer keys limit, offset and count. One
 * Int adapter from the Moshi instance reads and writes all three values. Reading stores each value
 * in a nullable local and builds the Pagination only after the object closes, so key order in the
 * JSON does not matter.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is limit, 1 is offset, 2 is
   * count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "limit")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }

  override fun fromJson(reader: JsonReader): Pagination {
    var limit: Int? = null
    var offset: Int? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once. A repeated key overwrites the earlier value, so the last one
        // wins.
        0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys lose both name and value, which leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws here, so {"limit":20,"offset":0} fails on count.
    return Pagination(
        limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset ?: throw Util.missingProperty("offset", "offset", reader),
        count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Pagination?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed, for example {"limit":20,"offset":40,"count":125}.
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
