/*
 * Converts ResponseType to and from JSON objects with Moshi, using one field adapter per property,
 * each obtained once when the adapter is built. fromJson walks the object's keys, gathers values
 * into locals, then builds the instance. toJson writes the same four keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseType>() {

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResponseType").append(')')
  }

  /**
   * The order of these names sets the indexes that selectName returns in fromJson: "id" is 0 and
   * "responseMetadata" is 3. Reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata", "name",
      "responseMetadata")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableMetadataAdapter: JsonAdapter<Metadata?> =
      moshi.adapter(Metadata::class.java, emptySet(), "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This adapter is non-null, so fromJson rejects a JSON null for responseMetadata instead of
   * storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "responseMetadata")

  public override fun fromJson(reader: JsonReader): ResponseType {
    var id: Int? = null
    var metadata: Metadata? = null
    var name: String? = null
    var responseMetadata: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1, so extra fields in the payload are skipped rather than
      // failing the parse.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> metadata = nullableMetadataAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        // When the key is present with a null value, this raises an error naming the field and the
        // reader's path.
        3 -> responseMetadata = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("responseMetadata", "responseMetadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseType(
        id = id,
        metadata = metadata,
        name = name
    ).apply {
      // responseMetadata is not a constructor argument. When the key is absent, the local stays
      // null and the property keeps the value ResponseType gives it.
      this.responseMetadata = responseMetadata ?: this.responseMetadata
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("responseMetadata")
    stringAdapter.toJson(writer, value_.responseMetadata)
    writer.endObject()
  }
}
