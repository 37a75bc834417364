/*
 * Defines a named attribute holding a list of Value entries, made Parcelable by hand.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RfiAttribute(@Json(name = "name") val name: String?, @Json(name = "values") val values: List<Value?>?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(values)
    }

    companion object {
        const val ASSIGNED_TO = "assignedTo"

        @JvmField
        val CREATOR: Parcelable.Creator<RfiAttribute> = object : Parcelable.Creator<RfiAttribute> {
            override fun newArray(size: Int): Array<RfiAttribute?> = arrayOfNulls(size)

            // Reads in the order writeToParcel writes: the name string first, then the list
            // rebuilt with Value.CREATOR.
            override fun createFromParcel(source: Parcel): RfiAttribute =
                RfiAttribute(source.readString(), source.createTypedArrayList(Value.CREATOR))
        }
    }
}
