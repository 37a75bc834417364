/*
 * Reads and writes CreateRfiAttachmentActionData as a JSON object of five keys, handing each value
 * to an adapter from the Moshi instance passed in. fromJson gathers values into locals in any key
 * order, skips unknown keys, and builds the object only after endObject; four keys must be present
 * and non-null, while filePath may be absent or null. toJson writes all five keys in declaration
 * order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateRfiAttachmentActionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateRfiAttachmentActionData>() {
  /**
   * Positions 0 to 4 here are the branch numbers in fromJson, so adding or reordering a key means
   * changing both lists.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rfiAttachment", "projectId",
      "localId", "filePath", "stateRaw")
  private val rfiAttachmentEntityAdapter: JsonAdapter<RfiAttachmentEntity> =
      moshi.adapter(RfiAttachmentEntity::class.java, emptySet(), "rfiAttachment")

  /**
   * One non-null String adapter serves projectId, localId and stateRaw alike, though it is
   * requested under the projectId name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

  public override fun fromJson(reader: JsonReader): CreateRfiAttachmentActionData {
    reader.beginObject()
    var rfiAttachment: RfiAttachmentEntity? = null
    var projectId: String? = null
    var localId: String? = null
    var filePath: String? = null
    var stateRaw: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rfiAttachment = rfiAttachmentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rfiAttachment", "rfiAttachment", reader)

        1 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)

        2 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId", "localId",
            reader)

        // No null check here: an explicit null and a missing key both leave filePath null, and the
        // constructor accepts it.
        3 -> filePath = nullableStringAdapter.fromJson(reader)
        4 -> stateRaw = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateRaw", "stateRaw",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing, rfiAttachment is
    // the one reported by missingProperty.
    return CreateRfiAttachmentActionData(
        rfiAttachment = rfiAttachment ?: throw Util.missingProperty("rfiAttachment", "rfiAttachment",
            reader),
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
        filePath = filePath,
        stateRaw = stateRaw ?: throw Util.missingProperty("stateRaw", "stateRaw", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateRfiAttachmentActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfiAttachment")
    rfiAttachmentEntityAdapter.toJson(writer, value_.rfiAttachment)
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("localId")
    stringAdapter.toJson(writer, value_.localId)
    writer.name("filePath")
    // With a null filePath the writer receives a null value; whether the key is emitted then
    // follows the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.filePath)
    writer.name("stateRaw")
    stringAdapter.toJson(writer, value_.stateRaw)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateRfiAttachmentActionData").append(')') }
}
