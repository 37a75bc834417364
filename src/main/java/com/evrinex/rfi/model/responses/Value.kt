/*
 * Holds a value string with its type, read from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Value(
    @Json(name = "value")
    val value: String?,
    @Json(name = "type")
    val type: String?
) : Parcelable {
    companion object {
        /**
         * Known type strings; the class itself never checks that type matches one of them.
         */
        const val COMPANY = "company"
        const val ROLE = "role"
        const val USER = "user"

        @JvmField val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return with(parcel) {
                    // Reads value then type, the same order writeToParcel writes them; changing
                    // one without the other swaps the fields.
                    Value(
                            readString(), readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(type)
    }
}
