/*
 * Moshi adapter for CustomAttributeDescriptionGeneralJson. It requires name and type and allows
 * label and value to be missing or null. Because value is untyped, its JSON kind decides its
 * runtime type.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomAttributeDescriptionGeneralJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomAttributeDescriptionGeneralJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

  private val customAttributeTypeAdapter: JsonAdapter<CustomAttributeType> =
      moshi.adapter(CustomAttributeType::class.java, emptySet(), "type")

  /**
   * The Any adapter gives a JSON string as String, a number as Double, an object as Map and an
   * array as List; for example "value": 12 reads as 12.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): CustomAttributeDescriptionGeneralJson {
    var name: String? = null
    var label: String? = null
    var type: CustomAttributeType? = null
    var value: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        // Type is read through the enum's @Json names, so "numeric" gives NUMERIC while "NUMERIC"
        // fails.
        2 -> type = customAttributeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // A missing value and a JSON null both leave value null.
        3 -> value = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomAttributeDescriptionGeneralJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        label = label,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomAttributeDescriptionGeneralJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("type")
    customAttributeTypeAdapter.toJson(writer, value.type)
    writer.name("value")
    // For an untyped value, Moshi picks the adapter from the value's runtime class, so a String is
    // written as a JSON string and a Double as a JSON number.
    nullableAnyAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("CustomAttributeDescriptionGeneralJson").append(')')
  }
}
