/*
 * Converts a PaginationMetaWrapper to and from a JSON object with a single key, pagination, whose
 * value is a nested object. The nested value goes to the Pagination adapter from the same Moshi
 * instance, so this adapter handles only the outer braces and that one key.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationMetaWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationMetaWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination")

  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaginationMetaWrapper").append(')') }

  override fun fromJson(reader: JsonReader): PaginationMetaWrapper {
    var pagination: Pagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A pagination key set to null throws here and is not treated as absent. Any other key is
        // skipped.
        0 -> pagination = paginationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pagination", "pagination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the pagination key never appeared, this throws a missing-property error.
    return PaginationMetaWrapper(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaginationMetaWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    // The inner fields are written by the Pagination adapter, nested under the one key.
    paginationAdapter.toJson(writer, value.pagination)
    writer.endObject()
  }
}
