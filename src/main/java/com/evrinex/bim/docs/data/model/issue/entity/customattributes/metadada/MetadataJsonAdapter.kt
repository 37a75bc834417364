/*
 * Converts a Metadata value to and from a JSON object with up to four members: list, text, numeric
 * and date. Each member is handed to the Moshi adapter for its own type. Reading collects the
 * members into locals and builds one Metadata at the end. Writing emits all four names in a fixed
 * order whichever members are set.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
  /**
   * selectName returns a name's index in this list, so this order must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "text", "numeric", "date")
  
  private val nullableListMetadataAdapter: JsonAdapter<ListMetadata?> =
      moshi.adapter(ListMetadata::class.java, emptySet(), "list")
  
  private val nullableTextMetadataAdapter: JsonAdapter<TextMetadata?> =
      moshi.adapter(TextMetadata::class.java, emptySet(), "text")
  
  private val nullableNumericMetadataAdapter: JsonAdapter<NumericMetadata?> =
      moshi.adapter(NumericMetadata::class.java, emptySet(), "numeric")
  
  private val nullableDateMetadataAdapter: JsonAdapter<DateMetadata?> =
      moshi.adapter(DateMetadata::class.java, emptySet(), "date")
  
  override fun fromJson(reader: JsonReader): Metadata {
    var list: ListMetadata? = null
    var text: TextMetadata? = null
    var numeric: NumericMetadata? = null
    var date: DateMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last one wins; a name not in options
      // yields -1.
      when (reader.selectName(options)) {
        0 -> list = nullableListMetadataAdapter.fromJson(reader)
        1 -> text = nullableTextMetadataAdapter.fromJson(reader)
        2 -> numeric = nullableNumericMetadataAdapter.fromJson(reader)
        3 -> date = nullableDateMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Members absent from the JSON stay null, so an empty object {} gives a Metadata with all four
    // members null.
    return Metadata(
        list = list,
        text = text,
        numeric = numeric,
        date = date
    )
  }
  
  /**
   * A null Metadata throws instead of being written; only a null member inside a Metadata reaches
   * the member adapters.
   */
  override fun toJson(writer: JsonWriter, value: Metadata?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListMetadataAdapter.toJson(writer, value.list)
    writer.name("text")
    nullableTextMetadataAdapter.toJson(writer, value.text)
    writer.name("numeric")
    nullableNumericMetadataAdapter.toJson(writer, value.numeric)
    writer.name("date")
    nullableDateMetadataAdapter.toJson(writer, value.date)
    writer.endObject()
  }
  
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Metadata").append(')')
  }
}
