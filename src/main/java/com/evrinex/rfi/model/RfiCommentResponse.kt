/*
 * Moshi-mapped RFI comment from the server, turned by toEntity into an RfiCommentEntity tied to a
 * container.
 */
package com.evrinex.rfi.model

import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.Json
import e6.ParentRef

internal data class RfiCommentResponse(
    @Json(name = "id") var id: String,
    @Json(name = "rfiId") var rfiId: String? = null,
    @Json(name = "body") var body: String?,
    @Json(name = "updatedAt") var updatedAt: String?,
    @Json(name = "createdAt") var createdAt: String?,
    @Json(name = "createdBy") var createdBy: String?,
) {
    /**
     * The rfiId argument, not the parsed rfiId field, goes into the entity; a null body or
     * createdAt becomes an empty string, and parentRef is reduced to its parentId() or stays null.
     */
    fun toEntity(containerId: String, rfiId: String, parentRef: ParentRef?): RfiCommentEntity {
        return RfiCommentEntity(
            containerId = containerId,
            id = id,
            rfiId = rfiId,
            body = body ?: "",
            updatedAt = updatedAt,
            createdAt = createdAt ?: "",
            createdBy = createdBy,
            parentRef = parentRef?.parentId()
        )
    }
}
