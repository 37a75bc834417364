/*
 * Payload for an action that creates an RFI attachment; toJsonString encodes it with the shared
 * Moshi instance, where filePath may be null and the other four fields are required.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
public data class CreateRfiAttachmentActionData(
  val rfiAttachment: RfiAttachmentEntity,
  val projectId: String,
  val localId: String,
  val filePath: String?,
  val stateRaw: String,
) : ActionData {
  override fun toJsonString(): String {
      return MoshiProvider.getMoshi().adapter(CreateRfiAttachmentActionData::class.java).toJson(this)
  }
}
