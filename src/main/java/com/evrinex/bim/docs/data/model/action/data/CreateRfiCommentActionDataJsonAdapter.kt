/*
 * Reads and writes CreateRfiCommentActionData as a JSON object holding one key, rfiComment, whose
 * value is handled by an RfiCommentEntity adapter from the Moshi instance. fromJson skips every
 * other key and requires rfiComment to be present and non-null; toJson writes just that key.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateRfiCommentActionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateRfiCommentActionData>() {
  /**
   * Single option, so selectName returns 0 for rfiComment and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rfiComment")
  private val rfiCommentEntityAdapter: JsonAdapter<RfiCommentEntity> =
      moshi.adapter(RfiCommentEntity::class.java, emptySet(), "rfiComment")

  public override fun fromJson(reader: JsonReader): CreateRfiCommentActionData {
    reader.beginObject()
    var rfiComment: RfiCommentEntity? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws at once; if rfiComment appears twice, the second value replaces
        // the first.
        0 -> rfiComment = rfiCommentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rfiComment", "rfiComment", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no rfiComment key, such as {}, passes the loop and fails here with
    // missingProperty.
    return CreateRfiCommentActionData(
        rfiComment = rfiComment ?: throw Util.missingProperty("rfiComment", "rfiComment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateRfiCommentActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfiComment")
    rfiCommentEntityAdapter.toJson(writer, value_.rfiComment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateRfiCommentActionData").append(')') }
}
