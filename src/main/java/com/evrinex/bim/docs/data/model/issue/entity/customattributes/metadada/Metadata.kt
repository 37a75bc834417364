package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.JsonClass

/**
 * Type-specific settings of a custom attribute definition; only the part matching the data type
 * is set.
 */
@JsonClass(generateAdapter = true)
data class Metadata(
    val list: ListMetadata? = null,
    val text: TextMetadata? = null,
    val numeric: NumericMetadata? = null,
    val date: DateMetadata? = null
) {
    /** The list part, under the name the list screens use. */
    val listMetadata: ListMetadata?
        get() = list

    /** The options of a list attribute (see [ListMetadata.getItems]). */
    val values: ListMetadata?
        get() = list
}
