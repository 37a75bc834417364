/*
 * Describes one attribute list: title, entries, required flag and display type.
 */
package com.evrinex.bim.docs.attributes.list

data class AttributeData(
    val title: String,
    val list: List<Any>,
    val isRequired: Boolean,
    val type: ListDisplayType
)
