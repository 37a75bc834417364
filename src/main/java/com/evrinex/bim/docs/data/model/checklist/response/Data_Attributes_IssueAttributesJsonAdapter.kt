/*
 * Moshi adapter that reads a JSON object into Data.Attributes.IssueAttributes and writes it back
 * out. The options table maps key names to indices that fromJson matches in its when branches. The
 * seven string fields share one string adapter, and autoGenerate uses a boolean adapter. Reading
 * requires all eight keys to be present and non-null and skips unknown keys. Writing always emits
 * the eight keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Objects

class Data_Attributes_IssueAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Data.Attributes.IssueAttributes>() {

  /**
   * Index positions here must match the when branches in fromJson; for example, "description" is
   * index 2, so reordering this list would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "assigneeId",
      "autoGenerate",
      "description",
      "ownerId",
      "rootCause",
      "subTypeId",
      "title",
      "typeId")

  /**
   * This single instance is reused for every string field, not only assigneeId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "assigneeId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(), "autoGenerate")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Data.Attributes.IssueAttributes {
    reader.beginObject()
    // Locals start as null so that after the loop a still-null local marks a key absent from the
    // input.
    var assigneeId: String? = null
    var autoGenerate: Boolean? = null
    var description: String? = null
    var ownerId: String? = null
    var rootCause: String? = null
    var subTypeId: String? = null
    var title: String? = null
    var typeId: String? = null
    while (reader.hasNext()) {
      // selectName returns the option index of the next key, or -1 for a name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, which is distinct from the missingProperty
        // error thrown later for an absent key.
        0 -> assigneeId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("assigneeId", "assigneeId", reader)
        1 -> autoGenerate = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("autoGenerate", "autoGenerate", reader)
        2 -> description = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("description", "description", reader)
        3 -> ownerId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
        4 -> rootCause = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rootCause", "rootCause", reader)
        5 -> subTypeId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subTypeId", "subTypeId", reader)
        6 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        7 -> typeId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("typeId", "typeId", reader)
        -1 -> {
          // An unknown key and its whole value are consumed, so input like {"status":"open"} is
          // ignored rather than failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so when several keys are missing only the first of them
    // in this order is reported.
    if (assigneeId == null) {
      throw Util.missingProperty("assigneeId", "assigneeId", reader)
    }
    if (autoGenerate == null) {
      throw Util.missingProperty("autoGenerate", "autoGenerate", reader)
    }
    if (description == null) {
      throw Util.missingProperty("description", "description", reader)
    }
    if (ownerId == null) {
      throw Util.missingProperty("ownerId", "ownerId", reader)
    }
    if (rootCause == null) {
      throw Util.missingProperty("rootCause", "rootCause", reader)
    }
    if (subTypeId == null) {
      throw Util.missingProperty("subTypeId", "subTypeId", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (typeId == null) {
      throw Util.missingProperty("typeId", "typeId", reader)
    }
    return Data.Attributes.IssueAttributes(
        assigneeId,
        autoGenerate,
        description,
        ownerId,
        rootCause,
        subTypeId,
        title,
        typeId)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Data.Attributes.IssueAttributes?) {
    // A null value is rejected; callers must wrap the adapter with nullSafe() to write JSON null.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    // Keys are written in the same order as options, whatever order they had when read.
    writer.beginObject()
    writer.name("assigneeId")
    stringAdapter.toJson(writer, value!!.assigneeId)
    writer.name("autoGenerate")
    booleanAdapter.toJson(writer, value.autoGenerate)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("ownerId")
    stringAdapter.toJson(writer, value.ownerId)
    writer.name("rootCause")
    stringAdapter.toJson(writer, value.rootCause)
    writer.name("subTypeId")
    stringAdapter.toJson(writer, value.subTypeId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("typeId")
    stringAdapter.toJson(writer, value.typeId)
    writer.endObject()
  }

  override fun toString(): String {
    // 53 is only the builder's initial capacity and does not limit the result's length.
    return StringBuilder(53)
        .append("GeneratedJsonAdapter(")
        .append("Data.Attributes.IssueAttributes")
        .append(')')
        .toString()
  }
}
