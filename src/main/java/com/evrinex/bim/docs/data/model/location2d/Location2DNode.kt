package com.evrinex.bim.docs.data.model.location2d

import androidx.room.ColumnInfo
import com.squareup.moshi.Json

/**
 * Usually represents a node data, available in API responses.
 */
data class Location2DNode(

    @Json(name = "id")
    @ColumnInfo(name = Location2dEntity.COLUMN_NODE_ID)
    val id: String,
    @Json(name = "parentId")
    @ColumnInfo(name = Location2dEntity.COLUMN_PARENT_ID)
    val parentId: String?
)
