/*
 * Converts SyncRfiActionData to and from a JSON object with four required fields. fromJson matches
 * each name to its position in options, skips unknown names, and builds the object only after
 * endObject. A JSON null throws at once, and an absent key throws once the object has been read.
 * toJson rejects a null value and then writes the four names in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "deprecation")
class SyncRfiActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncRfiActionData>() {
  /**
   * The order here sets the indices that selectName returns, so the branches 0 to 3 below depend
   * on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("containerId", "rfiId",
      "overrideLocalChanges", "saveIssue")

  /**
   * One String adapter serves both containerId and rfiId; the last argument only names the
   * property in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "overrideLocalChanges")

  /**
   * The capacity 39 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 17 for the
   * class name and 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SyncRfiActionData").append(')')
  }

  override fun fromJson(reader: JsonReader): SyncRfiActionData {
    reader.beginObject()
    var containerId: String? = null
    var rfiId: String? = null
    var overrideLocalChanges: Boolean? = null
    var saveIssue: Boolean? = null
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> containerId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("containerId", "containerId", reader)
        1 -> rfiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfiId", "rfiId",
            reader)
        2 -> overrideLocalChanges = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("overrideLocalChanges", "overrideLocalChanges", reader)
        3 -> saveIssue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveIssue",
            "saveIssue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each null check here fires only for a key that never appeared, because explicit nulls were
    // already rejected in the loop.
    return SyncRfiActionData(
        containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
            reader),
        rfiId = rfiId ?: throw Util.missingProperty("rfiId", "rfiId", reader),
        overrideLocalChanges = overrideLocalChanges ?: throw
            Util.missingProperty("overrideLocalChanges", "overrideLocalChanges", reader),
        saveIssue = saveIssue ?: throw Util.missingProperty("saveIssue", "saveIssue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncRfiActionData?) {
    // Callers who need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("rfiId")
    stringAdapter.toJson(writer, value_.rfiId)
    writer.name("overrideLocalChanges")
    booleanAdapter.toJson(writer, value_.overrideLocalChanges)
    writer.name("saveIssue")
    booleanAdapter.toJson(writer, value_.saveIssue)
    writer.endObject()
  }
}
