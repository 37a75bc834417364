package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import com.squareup.moshi.Json

/**
 * Model class for issue template custom attributes in an issue template
 */
data class IssueTemplateCustomAttributes(
    @Json(name = "value") val value: String?,
    @Json(name = "attributeDefinitionId") val attributeDefinitionId: String?
)
