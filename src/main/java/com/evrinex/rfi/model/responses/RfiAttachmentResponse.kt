/*
 * Holds one RFI attachment decoded by Moshi from JSON, with each property bound to the key in its
 * @Json annotation, and converts it into an RfiAttachmentEntity through toEntity.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.Json

/**
 * Only id is declared non-null, and rfiId has a default of null.
 */
data class RfiAttachmentResponse(@Json(name = "id") val id: String,
                                 @Json(name = "rfiId") val rfiId: String? = null,
                                 @Json(name = "createdAt") val createdAt: String?,
                                 @Json(name = "updatedAt") val updatedAt: String?,
                                 @Json(name = "createdBy") val createdBy: String?,
                                 @Json(name = "deletedAt") val deletedAt: String?,
                                 @Json(name = "deletedBy") val deletedBy: String?,
                                 @Json(name = "name") val name: String?,
                                 @Json(name = "url") val url: String?,
                                 @Json(name = "urn") val urn: String?,
                                 @Json(name = "urnType") val urnType: String?,
                                 @Json(name = "permittedActions") val permittedActions: PermittedActions?) {
    data class PermittedActions(@Json(name = "removeAttachment") val removeAttachment: Boolean?)

    /**
     * The entity takes its rfiId and containerId from the arguments, not from this response's
     * rfiId. A null name, urnType or createdAt becomes an empty string. The entity is deletable
     * only when removeAttachment is true, so a null permittedActions or a null flag gives false.
     */
    fun toEntity(containerId: String, rfiId: String) = RfiAttachmentEntity(
            id = id,
            name = name ?: "",
            urn = urn,
            url = url,
            urnType = urnType ?: "",
            deletable = permittedActions?.removeAttachment ?: false,
            updatedAt = updatedAt,
            createdAt = createdAt ?: "",
            createdBy = createdBy,
            deletedAt = deletedAt,
            deletedBy = deletedBy,
            rfiId = rfiId,
            containerId = containerId
    )
}
