/*
 * Room row and Moshi model of a custom attribute definition. Its deletion time is read only
 * through the Deletable contract, and the getter-only aliases rename columns for callers without
 * adding storage.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata
import com.squareup.moshi.JsonClass

/**
 * Definition of an issue custom attribute in a project, stored in `issue_custom_attr_definition`.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "issue_custom_attr_definition")
data class CustomAttributeDefinitionEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "container_id") val containerId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "data_type") val dataType: CustomAttributeType,
    @ColumnInfo(name = "metadata") val metadata: Metadata?,
    @ColumnInfo(name = "default_value") val defaultValue: String?,
    @ColumnInfo(name = "is_required_default") val isRequiredDefault: Boolean,
    @ColumnInfo(name = "permitted_actions") val permittedActions: List<String>?,
    @ColumnInfo(name = "permitted_attributes") val permittedAttributes: List<String>?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "deleted_at") private val deletedAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "created_by") val createdBy: String?,
    @ColumnInfo(name = "deleted_by") val deletedBy: String?,
    @ColumnInfo(name = "updated_by") val updatedBy: String?
) : Deletable {

    /** The project the definition belongs to (the `container_id` column). */
    val projectId: String
        get() = containerId

    /**
     * These aliases have no backing field, so Room stores no column and the Moshi model holds no
     * property for them; they always return the same value as the column they name.
     */
    val type: CustomAttributeType
        get() = dataType

    val createdById: String?
        get() = createdBy

    val deletedById: String?
        get() = deletedBy

    val updatedById: String?
        get() = updatedBy

    /**
     * deletedAt is private, so this override is the only way outside code can read it; it returns
     * null when the row has no deletion time.
     */
    override fun getDeletedAt(): String? = deletedAt
}
