package com.evrinex.bim.docs.data.model.appversion

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The app version whose data migrations have run; a single row with id 1 in
 * `one_time_use_app_version`.
 */
@Entity(tableName = "one_time_use_app_version")
data class AppVersion(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "version") val version: Int
) {
    /** The stored app version code. */
    val versionCode: Int
        get() = version
}
