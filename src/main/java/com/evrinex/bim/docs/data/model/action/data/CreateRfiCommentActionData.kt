/*
 * Payload for an action that creates an RFI comment, wrapping one required RfiCommentEntity;
 * toJsonString encodes it through the shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
public data class CreateRfiCommentActionData(
  val rfiComment: RfiCommentEntity,
) : ActionData {
  override fun toJsonString(): String {
      return MoshiProvider.getMoshi().adapter(CreateRfiCommentActionData::class.java).toJson(this)
  }
}
