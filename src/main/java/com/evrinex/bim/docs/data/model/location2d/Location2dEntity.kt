package com.evrinex.bim.docs.data.model.location2d

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.data.model.DisplayableItem

/**
 * Database representation of the Location2d object.
 *
 * @property node - Basic node information.
 */
@Entity(tableName = Location2dEntity.TABLE_NAME, primaryKeys = [Location2dEntity.COLUMN_NODE_ID, Location2dEntity.COLUMN_LINEAGE_URN])
@JsonClass(generateAdapter = true)
data class Location2dEntity(

    @Json(name = "node")
    @Embedded
    val node: Location2DNode,
    @ColumnInfo(name = Location2dEntity.COLUMN_CONTAINER_ID)
    val containerId: String?,
    @Json(name = "lineageUrn")
    @ColumnInfo(name = Location2dEntity.COLUMN_LINEAGE_URN)
    val lineageUrn: String,
    @Json(name = "version")
    @ColumnInfo(name = Location2dEntity.COLUMN_VERSION)
    val version: Int,
    @Json(name = "dataBlob")
    @ColumnInfo(name = Location2dEntity.COLUMN_DATA_BLOB)
    val dataBlob: String?,
    @Json(name = "syncTime")
    @ColumnInfo(name = Location2dEntity.COLUMN_SYNC_TIME)
    val syncTime: Long?,
    @ColumnInfo(name = Location2dEntity.COLUMN_HAS_AREA)
    val hasArea: Boolean?,
    @Ignore
    @Json(name = "area")
    val area: Any?
) : DisplayableItem {

    /**
     * Constructor without the area, which is not stored in the database.
     */
    constructor(
        node: Location2DNode,
        containerId: String?,
        lineageUrn: String,
        version: Int,
        dataBlob: String?,
        syncTime: Long?,
        hasArea: Boolean?
    ) : this(node, containerId, lineageUrn, version, dataBlob, syncTime, hasArea, null)

    /**
     * The node ID and parent ID columns come from the embedded Location2DNode, so their names live
     * here and are referenced from that class.
     */
    companion object {
        /**
         * A table name for the representing entity.
         */
        const val TABLE_NAME = "location2d"

        /**
         * A column name for a node ID of the location2d row.
         */
        const val COLUMN_NODE_ID = "id"

        /**
         * A column name for a container ID the node belongs to
         */
        const val COLUMN_CONTAINER_ID = "containerId"

        /**
         * A column name for a node urn which the node belongs to.
         */
        const val COLUMN_LINEAGE_URN = "lineageUrn"

        /**
         * A column name for a node version.
         */
        const val COLUMN_VERSION = "version"

        /**
         * A column name for the node data blob.
         */
        const val COLUMN_DATA_BLOB = "dataBlob"

        /**
         * A column name for a parent ID of the node.
         */
        const val COLUMN_PARENT_ID = "parentId"

        /**
         * A column name for a last sync time of the node.
         */
        const val COLUMN_SYNC_TIME = "syncTime"

        /**
         * A column name whether the Location2d node has area
         */
        const val COLUMN_HAS_AREA = "hasArea"

        /**
         * @return A create table SQL statement for the representing entity.
         */
        fun getCreateTableSql(): String {
            // The key is the pair of node ID and lineage URN, so the same node ID may appear once
            // per lineage. Nullable properties map to columns without NOT NULL, and the area is
            // never stored because it is ignored by Room.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( $COLUMN_NODE_ID TEXT NOT NULL, $COLUMN_CONTAINER_ID TEXT,  $COLUMN_LINEAGE_URN TEXT NOT NULL,  $COLUMN_DATA_BLOB TEXT,  $COLUMN_VERSION INTEGER NOT NULL,  $COLUMN_PARENT_ID TEXT,  $COLUMN_SYNC_TIME INTEGER ,  $COLUMN_HAS_AREA INTEGER ,  PRIMARY KEY($COLUMN_NODE_ID,$COLUMN_LINEAGE_URN))"
        }
    }
}
