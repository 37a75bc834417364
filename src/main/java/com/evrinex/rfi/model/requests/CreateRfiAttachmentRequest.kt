/*
 * Request body naming one attachment by name, URN and URN type, built from a stored attachment
 * entity through fromEntity.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.Json

data class CreateRfiAttachmentRequest(@Json(name = "name") val name: String,
                                      @Json(name = "urn") val urn: String,
                                      @Json(name = "urnType") val urnType: String) {

    companion object {
        fun fromEntity(attachment: RfiAttachmentEntity): CreateRfiAttachmentRequest {
            // The !! makes this throw when the entity has no URN yet, so only attachments that
            // already have a URN can be converted.
            return CreateRfiAttachmentRequest(attachment.attachmentName,
                    attachment.attachmentUrn!!,
                    attachment.attachmentUrnType)
        }
    }

}
