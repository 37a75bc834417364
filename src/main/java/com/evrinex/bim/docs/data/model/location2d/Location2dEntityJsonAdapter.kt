/*
 * Converts Location2dEntity objects to and from JSON objects with Moshi. The value adapters are
 * looked up once from the Moshi instance when the adapter is built. fromJson matches each key
 * against a fixed option list, reads the value into a local variable with the matching adapter,
 * and then builds the entity. toJson writes the same eight keys in the same order.
 */
package com.evrinex.bim.docs.data.model.location2d

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Location2dEntityJsonAdapter(moshi: Moshi) : JsonAdapter<Location2dEntity>() {
  /**
   * selectName returns a name's index in this list, so "node" is branch 0 and "area" is branch 7;
   * reordering these names without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("node", "containerId",
      "lineageUrn", "version", "dataBlob", "syncTime", "hasArea", "area")

  private val location2DNodeAdapter: JsonAdapter<Location2DNode> = moshi.adapter(Location2DNode::class.java,
      emptySet(), "node")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lineageUrn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * syncTime and hasArea use boxed types so that a JSON null can become a Kotlin null, while
   * version uses the primitive int type.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "syncTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasArea")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "area")

  /**
   * Keys that never appear leave their variable null. If a key appears twice, the last value wins.
   */
  override fun fromJson(reader: JsonReader): Location2dEntity {
    var node: Location2DNode? = null
    var containerId: String? = null
    var lineageUrn: String? = null
    var version: Int? = null
    var dataBlob: String? = null
    var syncTime: Long? = null
    var hasArea: Boolean? = null
    var area: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys (index -1) are skipped together with their values, so extra fields in a
          // response do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails here at its key; an absent key fails later with
        // missingProperty.
        0 -> node = location2DNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("node", "node", reader)
        1 -> containerId = nullableStringAdapter.fromJson(reader)
        2 -> lineageUrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineageUrn",
            "lineageUrn", reader)
        3 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        4 -> dataBlob = nullableStringAdapter.fromJson(reader)
        5 -> syncTime = nullableLongAdapter.fromJson(reader)
        6 -> hasArea = nullableBooleanAdapter.fromJson(reader)
        // area has no fixed type, so its nested JSON is kept as whatever Moshi's object adapter
        // produces.
        7 -> area = nullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The full constructor is used so that the parsed area is kept.
    return Location2dEntity(
        node = node ?: throw Util.missingProperty("node", "node", reader),
        containerId = containerId,
        lineageUrn = lineageUrn ?: throw Util.missingProperty("lineageUrn", "lineageUrn", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        dataBlob = dataBlob,
        syncTime = syncTime,
        hasArea = hasArea,
        area = area
    )
  }

  override fun toJson(writer: JsonWriter, value: Location2dEntity?) {
    if (value == null) {
      // Nullable entities must be written through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    location2DNodeAdapter.toJson(writer, value.node)
    writer.name("containerId")
    nullableStringAdapter.toJson(writer, value.containerId)
    writer.name("lineageUrn")
    stringAdapter.toJson(writer, value.lineageUrn)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("dataBlob")
    nullableStringAdapter.toJson(writer, value.dataBlob)
    writer.name("syncTime")
    nullableLongAdapter.toJson(writer, value.syncTime)
    writer.name("hasArea")
    nullableBooleanAdapter.toJson(writer, value.hasArea)
    writer.name("area")
    nullableAnyAdapter.toJson(writer, value.area)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Location2dEntity").append(')')
  }
}
