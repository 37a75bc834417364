/*
 * Converts ChecklistTemplateIssuesData to and from JSON objects with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options list and fills local nullable
 * variables. It skips unknown keys and, only after the closing brace, checks that itemId and id
 * arrived before building the record. toJson writes the fourteen keys in a fixed order. Three
 * delegate adapters, fetched from the Moshi instance at construction, handle the value types.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistTemplateIssuesDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistTemplateIssuesData>() {
  /**
   * selectName returns the position in this list: "itemId" is 0 and "updatedAt" is 13. The when
   * branches in fromJson rely on that order, so adding or reordering a key means updating both
   * places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "id", "autoGenerate",
          "issueType", "issueSubType", "issueAssignee", "issueAssigneeType", "issueOwner",
          "issueTitle", "issueDescription", "issueRootCause", "containerTemplateId", "createdAt",
          "updatedAt")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "itemId")
  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null comes back as null instead of
   * failing as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
          emptySet(), "autoGenerate")
  /**
   * This adapter handles the same String type as stringAdapter, but callers accept its null result
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "issueType")

  override fun toString(): String = buildString(49) {
          append("GeneratedJsonAdapter(").append("ChecklistTemplateIssuesData").append(')') }

  override fun fromJson(reader: JsonReader): ChecklistTemplateIssuesData {
    var itemId: String? = null
    var id: String? = null
    var autoGenerate: Boolean? = null
    var issueType: String? = null
    var issueSubType: String? = null
    var issueAssignee: String? = null
    var issueAssigneeType: String? = null
    var issueOwner: String? = null
    var issueTitle: String? = null
    var issueDescription: String? = null
    var issueRootCause: String? = null
    var containerTemplateId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted name gives -1. If a key appears twice, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here at once. For example, {"itemId": null} throws
        // unexpectedNull, while an absent itemId is caught only after the loop.
        0 -> itemId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("itemId", "itemId", reader)
        1 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        // An explicit null and an absent key both leave autoGenerate null, so the record cannot
        // tell them apart.
        2 -> autoGenerate = nullableBooleanAdapter.fromJson(reader)
        3 -> issueType = nullableStringAdapter.fromJson(reader)
        4 -> issueSubType = nullableStringAdapter.fromJson(reader)
        5 -> issueAssignee = nullableStringAdapter.fromJson(reader)
        6 -> issueAssigneeType = nullableStringAdapter.fromJson(reader)
        7 -> issueOwner = nullableStringAdapter.fromJson(reader)
        8 -> issueTitle = nullableStringAdapter.fromJson(reader)
        9 -> issueDescription = nullableStringAdapter.fromJson(reader)
        10 -> issueRootCause = nullableStringAdapter.fromJson(reader)
        11 -> containerTemplateId = nullableStringAdapter.fromJson(reader)
        12 -> createdAt = nullableStringAdapter.fromJson(reader)
        13 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and then its value must both be skipped to keep the reader positioned on the
          // next key.
          reader.skipValue()
        }
      }

    }
    // endObject fails if the reader is not at the closing brace, so this call checks the object
    // ended cleanly before the record is built.
    reader.endObject()
    // missingProperty is thrown when itemId or id never appeared. Optional fields pass through as
    // read, null if absent.
    return ChecklistTemplateIssuesData(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            autoGenerate = autoGenerate,
            issueType = issueType,
            issueSubType = issueSubType,
            issueAssignee = issueAssignee,
            issueAssigneeType = issueAssigneeType,
            issueOwner = issueOwner,
            issueTitle = issueTitle,
            issueDescription = issueDescription,
            issueRootCause = issueRootCause,
            containerTemplateId = containerTemplateId,
            createdAt = createdAt,
            updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value: ChecklistTemplateIssuesData?) {
    // A null record cannot be written directly; callers that need null support wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("autoGenerate")
    // When a nullable field is null, the writer's serializeNulls setting decides whether
    // "autoGenerate": null is written or the pair is left out. The same holds for every optional
    // field below.
    nullableBooleanAdapter.toJson(writer, value.autoGenerate)
    writer.name("issueType")
    nullableStringAdapter.toJson(writer, value.issueType)
    writer.name("issueSubType")
    nullableStringAdapter.toJson(writer, value.issueSubType)
    writer.name("issueAssignee")
    nullableStringAdapter.toJson(writer, value.issueAssignee)
    writer.name("issueAssigneeType")
    nullableStringAdapter.toJson(writer, value.issueAssigneeType)
    writer.name("issueOwner")
    nullableStringAdapter.toJson(writer, value.issueOwner)
    writer.name("issueTitle")
    nullableStringAdapter.toJson(writer, value.issueTitle)
    writer.name("issueDescription")
    nullableStringAdapter.toJson(writer, value.issueDescription)
    writer.name("issueRootCause")
    nullableStringAdapter.toJson(writer, value.issueRootCause)
    writer.name("containerTemplateId")
    nullableStringAdapter.toJson(writer, value.containerTemplateId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    // Each key is written even when empty, so output always uses this fixed key order, which
    // matches the options list.
    writer.endObject()
  }
}
