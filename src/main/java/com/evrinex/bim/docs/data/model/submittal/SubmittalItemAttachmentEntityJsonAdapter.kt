/*
 * Converts submittal item attachment entities to and from JSON objects with snake_case keys.
 * fromJson reads keys in any order into local variables, skips unknown keys, and builds the entity
 * only after the whole object is consumed. It fails on a JSON null for a required key as soon as
 * that key is read, and on a missing required key only at the end. toJson writes the sixteen keys
 * back in one fixed order. The adapters for values are fetched from the Moshi instance once, when
 * this adapter is built.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JsonAdapter for [SubmittalItemAttachmentEntity] with Moshi.
 */
class SubmittalItemAttachmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittalItemAttachmentEntity>() {
  /**
   * selectName returns a key's position in this list, so each index in fromJson's when must match
   * this order; inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "project_id",
      "is_file_uploaded", "item", "urn", "revision_folder_urn", "updated_at", "updated_by",
      "created_at", "created_by", "name", "upload_urn", "revision", "is_review", "is_response",
      "sync_time")

  /**
   * Used for every required string key; fromJson checks what it returns and throws instead of
   * storing a null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested for the same String type as stringAdapter; the difference is only in use, since
   * fromJson stores whatever this returns, null included, without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "projectId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFileUploaded")

  private val itemAdapter: JsonAdapter<SubmittalItemAttachmentEntity.Item> =
      moshi.adapter(SubmittalItemAttachmentEntity.Item::class.java, emptySet(), "item")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "revision")

  /**
   * Requested as the boxed Long type, unlike the Int used for revision, to match syncTime being
   * nullable.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "syncTime")

  /**
   * The capacity of 51 is the exact length of the result: 21 characters for the prefix, 29 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubmittalItemAttachmentEntity").append(')') }

  override fun fromJson(reader: JsonReader): SubmittalItemAttachmentEntity {
    // Each property starts as null, so after the loop null means the key never arrived or, for
    // nullable keys, arrived as null.
    var id: String? = null
    var projectId: String? = null
    var isFileUploaded: Boolean? = null
    var item: SubmittalItemAttachmentEntity.Item? = null
    var urn: String? = null
    var revisionFolderUrn: String? = null
    var updatedAt: String? = null
    var updatedBy: String? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var name: String? = null
    var uploadUrn: String? = null
    var revision: Int? = null
    var isReview: Boolean? = null
    var isResponse: Boolean? = null
    var syncTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch only assigns, so a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here, naming both the Kotlin property and the JSON
        // key, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable keys take null as is; a key that is absent also leaves null, so the entity
        // cannot tell an explicit null from a missing key.
        1 -> projectId = nullableStringAdapter.fromJson(reader)
        2 -> isFileUploaded = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isFileUploaded", "is_file_uploaded", reader)
        3 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        4 -> urn = nullableStringAdapter.fromJson(reader)
        5 -> revisionFolderUrn = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("revisionFolderUrn", "revision_folder_urn", reader)
        6 -> updatedAt = nullableStringAdapter.fromJson(reader)
        7 -> updatedBy = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        9 -> createdBy = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdBy", "created_by", reader)
        10 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        11 -> uploadUrn = nullableStringAdapter.fromJson(reader)
        12 -> revision = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("revision", "revision", reader)
        13 -> isReview = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isReview", "is_review", reader)
        14 -> isResponse = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isResponse", "is_response", reader)
        15 -> syncTime = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array too, so unknown keys of any shape
          // are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are found here, in argument order: for {"id":"a1","name":"x"},
    // isFileUploaded is the first unset required value, so missingProperty for is_file_uploaded is
    // thrown.
    return SubmittalItemAttachmentEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        projectId = projectId,
        isFileUploaded = isFileUploaded ?: throw Util.missingProperty("isFileUploaded",
            "is_file_uploaded", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader),
        urn = urn,
        revisionFolderUrn = revisionFolderUrn ?: throw Util.missingProperty("revisionFolderUrn",
            "revision_folder_urn", reader),
        updatedAt = updatedAt,
        updatedBy = updatedBy,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uploadUrn = uploadUrn,
        revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
        isReview = isReview ?: throw Util.missingProperty("isReview", "is_review", reader),
        isResponse = isResponse ?: throw Util.missingProperty("isResponse", "is_response", reader),
        syncTime = syncTime
    )
  }

  /**
   * A null entity is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, entity: SubmittalItemAttachmentEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys written match the names in options, so output from toJson reads back through
    // fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, entity.id)
    writer.name("project_id")
    // A null projectId is passed to the writer as null, so whether project_id appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, entity.projectId)
    writer.name("is_file_uploaded")
    booleanAdapter.toJson(writer, entity.isFileUploaded)
    writer.name("item")
    itemAdapter.toJson(writer, entity.item)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, entity.urn)
    writer.name("revision_folder_urn")
    stringAdapter.toJson(writer, entity.revisionFolderUrn)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, entity.updatedAt)
    writer.name("updated_by")
    nullableStringAdapter.toJson(writer, entity.updatedBy)
    writer.name("created_at")
    stringAdapter.toJson(writer, entity.createdAt)
    writer.name("created_by")
    stringAdapter.toJson(writer, entity.createdBy)
    writer.name("name")
    stringAdapter.toJson(writer, entity.name)
    writer.name("upload_urn")
    nullableStringAdapter.toJson(writer, entity.uploadUrn)
    writer.name("revision")
    intAdapter.toJson(writer, entity.revision)
    writer.name("is_review")
    booleanAdapter.toJson(writer, entity.isReview)
    writer.name("is_response")
    booleanAdapter.toJson(writer, entity.isResponse)
    writer.name("sync_time")
    nullableLongAdapter.toJson(writer, entity.syncTime)
    writer.endObject()
  }
}
