package com.evrinex.rfi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import z5.SheetInfo

/**
 * Parcelable, so it can travel in a Bundle or Intent; is3D defaults to false when absent.
 */
@Parcelize
internal data class RfiSheetMetadata(
    @Json(name = "sheetName") private val rawSheetName: String?,
    @Json(name = "sheetGuid") val rawSheetGuid: String?,
    @Json(name = "is3D") private val is3D: Boolean? = false
) : SheetInfo, Parcelable {
    /**
     * Never null for SheetInfo callers: an absent sheetGuid reads as an empty string.
     */
    override val sheetGuid: String
        get() = rawSheetGuid ?: ""

    override val sheetName: String
        get() = rawSheetName ?: ""

    // Text form uses the JSON field names rather than the property names.
    override fun toString(): String =
        "RfiSheetMetadata(sheetName=$rawSheetName, sheetGuid=$rawSheetGuid, is3D=$is3D)"
}
