/*
 * Describes one status an RFI may take and the attributes that status requires, and lets it travel
 * in a Parcel. writeToParcel and CREATOR.createFromParcel must mirror each other field for field:
 * the status string, then a presence flag for the list, its size, and for each element a presence
 * flag followed by the element's own parcel data.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class PermittedStatus(
    @Json(name = "status") val status: String?,
    @Json(name = "requiredAttributes") val requiredAttributes: List<RfiAttribute?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // A 0 flag marks a null list, which stays distinct from an empty list; an empty list
        // writes 1 and then a size of 0.
        if (requiredAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requiredAttributes.size)
            for (attribute in requiredAttributes) {
                if (attribute == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The attribute's data goes inline in the same parcel, and
                    // RfiAttribute.CREATOR reads it back on the other side.
                    attribute.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        const val OPEN = "open"
        const val SUBMITTED = "submitted"
        const val VOID = "void"

        @JvmField
        val CREATOR: Parcelable.Creator<PermittedStatus> = object : Parcelable.Creator<PermittedStatus> {
            override fun newArray(size: Int): Array<PermittedStatus?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PermittedStatus {
                var requiredAttributes: List<RfiAttribute?>? = null
                val status = source.readString()
                // Example: a list [a, null] is written as 1, 2, 1, a's data, 0, and read back as a
                // two-element list with null in the second slot.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    val requiredAttributes2 = ArrayList<RfiAttribute?>(size)
                    for (i in 0 until size) {
                        if (source.readInt() == 0) {
                            requiredAttributes2.add(null)
                        } else {
                            requiredAttributes2.add(RfiAttribute.CREATOR.createFromParcel(source))
                        }
                    }
                    requiredAttributes = requiredAttributes2
                }
                return PermittedStatus(status, requiredAttributes)
            }
        }
    }
}
