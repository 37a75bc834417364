/*
 * One row of an attribute list: label, id, view type and selection flag.
 */
package com.evrinex.bim.docs.attributes.item

data class ListItem(
    val label: String,
    val id: String,
    val type: Int = 0,
    val isSelected: Boolean = false
)
