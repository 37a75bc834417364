/*
 * Models one entry of the checklist-instance issue response as nested data classes, read by Moshi
 * through the names in the Json annotations. Data holds id, type and Attributes. Attributes holds
 * an issue id, the item ids and IssueAttributes. Only id, type and issueId are nullable.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One issue template of a checklist instance: the issue values and the items it applies to.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "attributes") val attributes: Attributes
) {
    /**
     * Which issue the entry is and which checklist items it covers. issueId may be absent, but
     * itemIds and issue must be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "issueId") val issueId: String?,
        @Json(name = "itemIds") val itemIds: List<String>,
        @Json(name = "issue") val issue: IssueAttributes
    ) {
        /**
         * Every field is a non-null type, including the autoGenerate flag, so JSON missing any of
         * them cannot build this class.
         */
        @JsonClass(generateAdapter = true)
        data class IssueAttributes(
            @Json(name = "assigneeId") val assigneeId: String,
            @Json(name = "autoGenerate") val autoGenerate: Boolean,
            @Json(name = "description") val description: String,
            @Json(name = "ownerId") val ownerId: String,
            @Json(name = "rootCause") val rootCause: String,
            @Json(name = "subTypeId") val subTypeId: String,
            @Json(name = "title") val title: String,
            @Json(name = "typeId") val typeId: String
        )
    }
}
