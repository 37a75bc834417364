/*
 * Converts SyncDailyLogAttachmentsActionData to and from a JSON object with six required members,
 * using Moshi. fromJson accepts members in any order by matching each name against the options
 * table, passes the string members to one shared String adapter and the attachment to a
 * DailyLogAttachmentEntity adapter, and skips unknown names. A null or absent member raises an
 * error. toJson writes all six members in a fixed order and rejects a null value.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncDailyLogAttachmentsActionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncDailyLogAttachmentsActionData>() {

  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "containerId",
      "filePath",
      "localId",
      "localAttachment",
      "dailyLogId",
      "itemId")

  /**
   * This single adapter is reused for all five string members, not only containerId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "containerId")

  private val dailyLogAttachmentEntityAdapter: JsonAdapter<DailyLogAttachmentEntity> = moshi.adapter(
      DailyLogAttachmentEntity::class.java, emptySet(), "localAttachment")

  override fun fromJson(reader: JsonReader): SyncDailyLogAttachmentsActionData {
    var containerId: String? = null
    var filePath: String? = null
    var localId: String? = null
    var localAttachment: DailyLogAttachmentEntity? = null
    var dailyLogId: String? = null
    var itemId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options gives -1, so input such as {"extra":1,...} goes to the skip
      // branch.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, instead of being left to the missing-property
        // check after the loop.
        0 -> containerId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("containerId", "containerId", reader)
        1 -> filePath = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("filePath", "filePath", reader)
        2 -> localId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("localId", "localId", reader)
        3 -> localAttachment = dailyLogAttachmentEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("localAttachment", "localAttachment", reader)
        4 -> dailyLogId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dailyLogId", "dailyLogId", reader)
        5 -> itemId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("itemId", "itemId", reader)
        -1 -> {
          // After a -1 match the name has not been consumed, so both the name and its value must
          // be skipped to keep the reader on the next member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any member never seen is still null and raises missingProperty. If a member appears twice,
    // the later value wins.
    return SyncDailyLogAttachmentsActionData(
        containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
        filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
        localId ?: throw Util.missingProperty("localId", "localId", reader),
        localAttachment ?: throw Util.missingProperty("localAttachment", "localAttachment", reader),
        dailyLogId ?: throw Util.missingProperty("dailyLogId", "dailyLogId", reader),
        itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SyncDailyLogAttachmentsActionData?) {
    if (value == null) {
      // Nullable values must go through a nullSafe() wrapper instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in this fixed order whatever order they were read in.
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value.containerId)
    writer.name("filePath")
    stringAdapter.toJson(writer, value.filePath)
    writer.name("localId")
    stringAdapter.toJson(writer, value.localId)
    writer.name("localAttachment")
    dailyLogAttachmentEntityAdapter.toJson(writer, value.localAttachment)
    writer.name("dailyLogId")
    stringAdapter.toJson(writer, value.dailyLogId)
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"SyncDailyLogAttachmentsActionData"})"
  }
}
