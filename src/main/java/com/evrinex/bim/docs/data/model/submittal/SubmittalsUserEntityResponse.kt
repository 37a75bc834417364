package com.evrinex.bim.docs.data.model.submittal

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class that is used to parse JSON to get roles of current user from user representation.
 *
 * @property [roles] - list of roles that user has in project
 */
@JsonClass(generateAdapter = true)
data class SubmittalsUserEntityResponse(
    @Json(name = SubmittalsUserEntity.COLUMN_ROLES)
    @ColumnInfo(name = SubmittalsUserEntity.COLUMN_ROLES)
    val roles: List<String>?)
