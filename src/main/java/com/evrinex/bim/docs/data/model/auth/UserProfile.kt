package com.evrinex.bim.docs.data.model.auth

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * An access token issued for one container (a project's checklists, for instance); a row of
 * `validation_token`, keyed by id, container and container type.
 */
@Entity(tableName = "validation_token", primaryKeys = ["id", "container_id", "table_name"])
data class UserProfile(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "container_id") val containerId: String,
    @ColumnInfo(name = "table_name") val containerType: String,
    @ColumnInfo(name = "token") val accessToken: String
) {
    /**
     * This returns the container type held in column table_name. It is not the name of a Room
     * table.
     */
    val tableName: String
        get() = containerType

    /**
     * This is an alias of accessToken.
     */
    val token: String
        get() = accessToken
}
