/*
 * Converts a page of attachment results to and from a JSON object with the keys results and meta.
 * fromJson skips unknown keys. It rejects a JSON null for either key at once, and a missing key
 * after the object ends. Each element of results is read and written through the entity adapter
 * that Moshi supplies for SubmittalItemAttachmentEntity.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A JsonAdapter for [SubmittalItemAttachmentResponse] with Moshi.
 */
class SubmittalItemAttachmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmittalItemAttachmentResponse>() {
  /**
   * Index 0 is results and index 1 is meta, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "meta")

  /**
   * Built from a parameterized Collection type so Moshi supplies a collection adapter whose
   * elements go through the entity adapter.
   */
  private val collectionOfSubmittalItemAttachmentEntityAdapter:
      JsonAdapter<Collection<SubmittalItemAttachmentEntity>> = moshi.adapter(Types.newParameterizedType(Collection::class.java, SubmittalItemAttachmentEntity::class.java),
      emptySet(), "attachments")

  private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper> =
      moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

  /**
   * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubmittalItemAttachmentResponse").append(')') }

  override fun fromJson(reader: JsonReader): SubmittalItemAttachmentResponse {
    var attachments: Collection<SubmittalItemAttachmentEntity>? = null
    var meta: PaginationMetaWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attachments = collectionOfSubmittalItemAttachmentEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attachments", "results", reader)
        1 -> meta = paginationMetaWrapperAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object holding only results, meta is still null here and missingProperty names meta.
    return SubmittalItemAttachmentResponse(
        attachments = attachments ?: throw Util.missingProperty("attachments", "results", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * A null response throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, response: SubmittalItemAttachmentResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    collectionOfSubmittalItemAttachmentEntityAdapter.toJson(writer, response.attachments)
    writer.name("meta")
    paginationMetaWrapperAdapter.toJson(writer, response.meta)
    writer.endObject()
  }
}
