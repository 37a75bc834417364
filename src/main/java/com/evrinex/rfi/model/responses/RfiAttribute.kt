package com.evrinex.rfi.model.responses

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Values is nullable and may hold null entries, so readers must check both levels.
 */
@Parcelize
data class RfiAttribute(@Json(name = "name") val name: String?, @Json(name = "values") val values: List<Value?>?): Parcelable {
    companion object {
        /**
         * Attribute name that marks the assignee list.
         */
        const val ASSIGNED_TO = "assignedTo"
    }
}
