/*
 * Sheet details are parsed from JSON by Moshi and passed between Android components as a
 * Parcelable, with non-null SheetInfo values over nullable raw fields. writeToParcel and CREATOR
 * must handle the three fields in the same order (name, guid, then the 3D flag), or a read pulls
 * values into the wrong fields.
 */
package com.evrinex.rfi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RfiSheetMetadata(
    @Json(name = "sheetName") private val rawSheetName: String?,
    @Json(name = "sheetGuid") val rawSheetGuid: String?,
    @Json(name = "is3D") private val is3D: Boolean? = false
) : SheetInfo, Parcelable {
    /**
     * A missing guid reads as an empty string, so SheetInfo callers never get null.
     */
    override val sheetGuid: String
        get() = rawSheetGuid ?: ""

    override val sheetName: String
        get() = rawSheetName ?: ""

    // Text form uses the JSON field names rather than the property names.
    override fun toString(): String =
        "RfiSheetMetadata(sheetName=$rawSheetName, sheetGuid=$rawSheetGuid, is3D=$is3D)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawSheetName)
        dest.writeString(rawSheetGuid)
        // writeValue keeps null apart from false, and readValue in createFromParcel brings it back
        // as a nullable Boolean.
        dest.writeValue(is3D)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RfiSheetMetadata> = object : Parcelable.Creator<RfiSheetMetadata> {
            override fun newArray(size: Int): Array<RfiSheetMetadata?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): RfiSheetMetadata = RfiSheetMetadata(
                source.readString(), source.readString(), source.readValue(Boolean::class.java.classLoader) as Boolean?)
        }
    }
}

/**
 * A sheet that an RFI is placed on.
 */
interface SheetInfo {
    val sheetGuid: String
    val sheetName: String
}
