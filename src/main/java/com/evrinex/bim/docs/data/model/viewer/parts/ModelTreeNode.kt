package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A node of a model's object tree as the viewer reports it: its db id, name, parent and children.
 * Without children in the JSON the node has none; the child count defaults to their number.
 */
@JsonClass(generateAdapter = true)
data class ModelTreeNode(
    @Json(name = "dbId") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "parent") val parentId: Long?,
    @Json(name = "children") val children: List<ModelTreeNode>? = emptyList(),
    @Json(name = "childrenCount") val childCount: Int? = children?.size
)
