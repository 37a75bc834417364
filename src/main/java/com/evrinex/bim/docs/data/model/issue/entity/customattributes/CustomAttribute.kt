package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata

/**
 * A custom attribute definition joined with the mapping that places it on an issue's project,
 * type or subtype, plus the value an issue holds for it (null until one is set).
 */
data class CustomAttribute(
    val id: String,
    val containerId: String,
    val title: String,
    var description: String?,
    val dataType: CustomAttributeType,
    val defaultValue: String?,
    val isRequiredDefault: Boolean,
    val metadata: Metadata?,
    val mappedItemType: MappedItemType,
    val mappedItemId: String,
    val order: Int,
    val isRequired: Boolean,
    var value: String?
) {

    /**
     * type, typeId and attributeId only alias dataType and id. As body properties they are left
     * out of equals, hashCode and copy. value is a constructor var, so it does take part in them.
     */
    val type: CustomAttributeType
        get() = dataType

    val typeId: CustomAttributeType
        get() = dataType

    val attributeId: String
        get() = id

    /** The attribute as stored on an issue: its id, title, type and value. */
    fun toDescription(): CustomAttributeDescription =
        CustomAttributeDescription(name = id, label = title, type = dataType, value = value)
}
