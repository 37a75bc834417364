/*
 * Holds one breadcrumb row: a location's id, name, parentId value and level.
 */
package com.evrinex.bim.docs.ui.filters.location

data class BreadCrumb(val id: String, val name: String, val parentId: String?, val level: Int)
