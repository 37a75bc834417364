/*
 * Reads and writes CreateRfiActionData as a JSON object with the keys rfi and containerId, passing
 * each value to an adapter taken from the Moshi instance at construction. fromJson accepts the
 * keys in any order, skips unknown ones, and builds the object only after endObject, so both keys
 * must be present and non-null.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiV2Entity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateRfiActionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateRfiActionData>() {
  /**
   * Index order must match the when branches in fromJson: rfi maps to 0, containerId to 1, and
   * selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rfi", "containerId")
  private val rfiV2EntityAdapter: JsonAdapter<RfiV2Entity> = moshi.adapter(RfiV2Entity::class.java,
      emptySet(), "rfi")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  public override fun fromJson(reader: JsonReader): CreateRfiActionData {
    reader.beginObject()
    var rfi: RfiV2Entity? = null
    var containerId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here with unexpectedNull, while a missing key is reported
        // later by missingProperty; a repeated key keeps its last value.
        0 -> rfi = rfiV2EntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfi", "rfi", reader)
        1 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId",
            "containerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateRfiActionData(
        rfi = rfi ?: throw Util.missingProperty("rfi", "rfi", reader),
        containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateRfiActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfi")
    rfiV2EntityAdapter.toJson(writer, value_.rfi)
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateRfiActionData").append(')') }
}
