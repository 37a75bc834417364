/*
 * Converts TemplateSignature to and from a JSON object with the keys templateVersionId, requiredBy
 * and index, using per-type adapters taken from Moshi in the constructor. fromJson gathers each
 * key into a local and builds the object only after the closing brace, while toJson writes the
 * three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TemplateSignatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateSignature>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering or
   * inserting a name here means changing those branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateVersionId", "requiredBy",
      "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "templateVersionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requiredBy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  override fun fromJson(reader: JsonReader): TemplateSignature {
    var templateVersionId: String? = null
    var requiredBy: String? = null
    var index: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed here; if a key is repeated, it is read again
      // and its last value wins.
      when (reader.selectName(options)) {
        0 -> {
          templateVersionId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("templateVersionId", "templateVersionId", reader)

        }
        // An absent key and an explicit null both leave requiredBy null, so the two cannot be told
        // apart after parsing.
        1 -> requiredBy = nullableStringAdapter.fromJson(reader)
        2 -> index = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("index", "index", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so a missing one throws via
    // Util.missingProperty even when every other key was valid.
    return TemplateSignature(
        templateVersionId = templateVersionId ?: throw
            Util.missingProperty("templateVersionId", "templateVersionId", reader),
        requiredBy = requiredBy,
        index = index ?: throw Util.missingProperty("index", "index", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateSignature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateVersionId")
    stringAdapter.toJson(writer, value_.templateVersionId)
    writer.name("requiredBy")
    nullableStringAdapter.toJson(writer, value_.requiredBy)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "TemplateSignature"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TemplateSignature").append(')') }
}
