/*
 * Converts InstanceItemDocAttachments to and from a JSON object with Moshi's streaming API,
 * sharing one nullable String adapter across the three text fields and using a nullable Int
 * adapter for version.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstanceItemDocAttachmentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstanceItemDocAttachments>() {
  /**
   * Indices follow this order, so 1 is lineageUrn and 2 is version, unlike in
   * InstanceAttachmentsJsonAdapter; the when branches below must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lineageUrn", "version",
      "instanceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  override fun fromJson(reader: JsonReader): InstanceItemDocAttachments {
    var id: String? = null
    var lineageUrn: String? = null
    var version: Int? = null
    var instanceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply reassigns its variable, so the last value read wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> lineageUrn = nullableStringAdapter.fromJson(reader)
        2 -> version = nullableIntAdapter.fromJson(reader)
        3 -> instanceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their variable null, so a partial object still builds.
    return InstanceItemDocAttachments(
        id = id,
        lineageUrn = lineageUrn,
        version = version,
        instanceId = instanceId
    )
  }

  override fun toJson(writer: JsonWriter, value: InstanceItemDocAttachments?) {
    // A null instance is rejected outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("lineageUrn")
    nullableStringAdapter.toJson(writer, value.lineageUrn)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("instanceId")
    nullableStringAdapter.toJson(writer, value.instanceId)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact length of the result (21 + 26 + 1 characters), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InstanceItemDocAttachments").append(')')
    }
}
