/*
 * Reads and writes TemplateEntity as a JSON object with the keys id, templateId and
 * templateVersionId using Moshi. fromJson collects each key into a nullable local and builds the
 * entity only after endObject. An explicit JSON null fails as soon as it is read, and a key that
 * is absent fails at construction. toJson writes all three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplateEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "templateId",
      "templateVersionId")

  /**
   * This one adapter serves both string fields, id and templateVersionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "templateId")

  /**
   * The capacity of 36 is 21 characters for "GeneratedJsonAdapter(", 14 for "TemplateEntity" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TemplateEntity").append(')') }

  public override fun fromJson(reader: JsonReader): TemplateEntity {
    var id: String? = null
    var templateId: Int? = null
    var templateVersionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          templateId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("templateId", "templateId", reader)
        }
        2 -> {
          templateVersionId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("templateVersionId", "templateVersionId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These Elvis throws catch keys that never appeared; for example, {"id":"a","templateId":3}
    // fails here with missingProperty for templateVersionId.
    return TemplateEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
        templateVersionId = templateVersionId ?:
            throw Util.missingProperty("templateVersionId", "templateVersionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TemplateEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("templateId")
    intAdapter.toJson(writer, value.templateId)
    writer.name("templateVersionId")
    stringAdapter.toJson(writer, value.templateVersionId)
    writer.endObject()
  }
}
