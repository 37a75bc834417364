/*
 * Payload for an action that deletes an RFI attachment by attachmentId; containerId may be null,
 * and toJsonString encodes the pair with the shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
public data class DeleteRfiAttachmentActionData(
  val attachmentId: String,
  val containerId: String?,
) : ActionData {
  override fun toJsonString(): String {
      return MoshiProvider.getMoshi().adapter(DeleteRfiAttachmentActionData::class.java).toJson(this)
  }
}
