/*
 * Room row and Moshi model that places a custom attribute definition on one project, type or
 * subtype. Its attributeDefinitionId is what the DAO joins against the definition's id.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Places a custom attribute definition on a project, an issue type or a subtype, with its order
 * and whether it is required there. Stored in `issue_custom_attr_mapping`.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "issue_custom_attr_mapping")
data class CustomAttributeMappingEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "attribute_definition_id") val attributeDefinitionId: String,
    @ColumnInfo(name = "mapped_item_type") val mappedItemType: MappedItemType,
    @ColumnInfo(name = "mapped_item_id") val mappedItemId: String,
    @ColumnInfo(name = "order") val order: Int,
    @ColumnInfo(name = "is_required") val isRequired: Boolean,
    @ColumnInfo(name = "permitted_actions") val permittedActions: List<String>?,
    @ColumnInfo(name = "permitted_attributes") val permittedAttributes: List<String>?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "deleted_at") private val deletedAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "created_by") val createdById: String?,
    @ColumnInfo(name = "deleted_by") val deletedById: String?,
    @ColumnInfo(name = "updated_by") val updatedById: String?
) : Deletable {

    /**
     * The private deletedAt is read only here; the JSON adapter's toJson also writes the value
     * through this method.
     */
    override fun getDeletedAt(): String? = deletedAt
}
