package com.evrinex.bim.docs.data.model.issue.entity.attributes

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A custom attribute as an issue holds it: the definition's id ([name]), its title ([label]), its
 * type and the value set on the issue (a number's value is kept as plain text).
 */
data class CustomAttributeDescription(
    val name: String,
    val label: String?,
    val type: CustomAttributeType,
    var value: String?
) {

    val id: String
        get() = name

    val title: String?
        get() = label

    /** The issue request's form of this attribute. */
    fun toJson(): JsonElement = JsonObject().apply {
        addProperty("name", name)
        addProperty("label", label)
        // Lower-cases the constant name, so NUMERIC is sent as "numeric", the same text as the
        // enum's @Json names.
        addProperty("type", type.name.toLowerCase())
        if (type == CustomAttributeType.NUMERIC) {
            // Sent as a JSON number: "12.50" becomes 12.50. Text that does not parse as a number,
            // and a null value, are both sent as JSON null.
            addProperty("value", value?.toBigDecimalOrNull())
        } else {
            addProperty("value", value)
        }
    }
}
