/*
 * Reads and writes SyncRfisActionData as a JSON object with projectId and fileUrn. fromJson maps
 * known names by their index in options and skips all others. It builds the object after
 * endObject. projectId must be present and non-null, while fileUrn may be absent or null. toJson
 * writes both names in a fixed order and throws on a null value.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "deprecation")
class SyncRfisActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncRfisActionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "fileUrn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  /**
   * This adapter is nullable, so a JSON null for fileUrn passes through instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileUrn")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SyncRfisActionData").append(')')
  }

  override fun fromJson(reader: JsonReader): SyncRfisActionData {
    reader.beginObject()
    var projectId: String? = null
    var fileUrn: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> projectId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("projectId", "projectId", reader)
        // An absent fileUrn and a null fileUrn both leave it null, and no missing check follows
        // for it.
        1 -> fileUrn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyncRfisActionData(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        fileUrn = fileUrn
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncRfisActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("fileUrn")
    // Whether a null fileUrn is written as a JSON null or left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.fileUrn)
    writer.endObject()
  }
}
