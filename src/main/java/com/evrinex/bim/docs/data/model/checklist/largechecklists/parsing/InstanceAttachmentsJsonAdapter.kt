/*
 * Reads and writes InstanceAttachments as a JSON object through Moshi's streaming reader and
 * writer, handing each field to a nullable String or Int adapter that is fetched once from the
 * Moshi instance.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstanceAttachmentsJsonAdapter(moshi: Moshi) : JsonAdapter<InstanceAttachments>() {
  /**
   * Indices 0 to 3 follow this order and must match the when branches in fromJson; reordering
   * these names would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "instanceId",
      "lineageUrn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  override fun fromJson(reader: JsonReader): InstanceAttachments {
    var id: String? = null
    var version: Int? = null
    var instanceId: String? = null
    var lineageUrn: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched option, or -1 for a key not listed; a repeated
      // key overwrites its variable, so the last value read wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> version = nullableIntAdapter.fromJson(reader)
        2 -> instanceId = nullableStringAdapter.fromJson(reader)
        3 -> lineageUrn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen keep their initial null, so an empty object {} yields an instance with all
    // four fields null.
    return InstanceAttachments(
        id = id,
        version = version,
        instanceId = instanceId,
        lineageUrn = lineageUrn
    )
  }

  override fun toJson(writer: JsonWriter, value: InstanceAttachments?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("instanceId")
    nullableStringAdapter.toJson(writer, value.instanceId)
    writer.name("lineageUrn")
    nullableStringAdapter.toJson(writer, value.lineageUrn)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InstanceAttachments").append(')')
    }
}
