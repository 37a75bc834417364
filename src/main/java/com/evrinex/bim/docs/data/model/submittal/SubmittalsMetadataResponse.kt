/*
 * Holds the submittal metadata lists parsed from the API, grouped by kind, and flattens them for
 * one project. collectItems walks the seven lists in a fixed order and uses addItems to append a
 * copy of every item, stamped with the project ID and the list's type value. Each list's items
 * therefore stay together in the result, statuses first and attachment types last. Only itemTypes
 * and responses are non-nullable; the other lists may be null and then add nothing.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON data model that represents the API response for Submittal metadata.
 */
@JsonClass(generateAdapter = true)
data class SubmittalsMetadataResponse(
    @Json(name = "statuses")
    val statuses: Collection<SubmittalMetadataItem>?,
    @Json(name = "submittal_roles")
    val submittalRoles: Collection<SubmittalMetadataItem>?,
    @Json(name = "item_types")
    val itemTypes: Collection<SubmittalMetadataItem>,
    @Json(name = "responses")
    val responses: Collection<SubmittalMetadataItem>,
    @Json(name = "attachment_categories")
    val attachmentCategories: Collection<SubmittalMetadataItem>?,
    @Json(name = "admin_mappings_submittal_roles")
    val adminMappingsSubmittalRoles: Collection<SubmittalMetadataItem>?,
    @Json(name = "attachment_types")
    val attachmentTypes: Collection<SubmittalMetadataItem>?
) {
    /**
     * Collects all metadata items into a flat list.
     *
     * @param projectId the current project ID
     * @return a flat list with all metadata items
     */
    fun collectItems(projectId: String): List<SubmittalMetadataItem> =
        mutableListOf<SubmittalMetadataItem>().apply {
            addItems(projectId, SubmittalMetadataType.STATUSES, statuses, this)
            addItems(projectId, SubmittalMetadataType.SUBMITTAL_ROLES, submittalRoles, this)
            addItems(projectId, SubmittalMetadataType.ITEM_TYPES, itemTypes, this)
            addItems(projectId, SubmittalMetadataType.RESPONSES, responses, this)
            addItems(projectId, SubmittalMetadataType.ATTACHMENT_CATEGORIES, attachmentCategories, this)
            addItems(
                projectId,
                SubmittalMetadataType.ADMIN_MAPPINGS_SUBMITTAL_ROLES,
                adminMappingsSubmittalRoles,
                this
            )
            addItems(projectId, SubmittalMetadataType.ATTACHMENT_TYPES, attachmentTypes, this)
        }

    private fun addItems(
        projectId: String,
        type: SubmittalMetadataType,
        collection: Collection<SubmittalMetadataItem>?,
        targetList: MutableList<SubmittalMetadataItem>
    ) {
        // Copies rather than changing the item, so the response's own items keep their original
        // projectId and type; for example, two statuses and a null submittalRoles give two tagged
        // status copies and nothing for roles.
        collection?.forEach { targetList.add(it.copy(projectId = projectId, type = type.value)) }
    }
}
