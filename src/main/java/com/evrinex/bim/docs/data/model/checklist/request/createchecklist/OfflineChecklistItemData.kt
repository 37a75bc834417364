/*
 * Wraps one nullable uuid so it can be sent as Moshi JSON under the key "uuid" and passed through
 * an Android Parcel. writeToParcel and the CREATOR's createFromParcel each handle exactly one
 * string, so the two must stay in step.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class OfflineChecklistItemData(
    @Json(name = "uuid")
    private val uuid: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class OfflineChecklistItemCreator : Parcelable.Creator<OfflineChecklistItemData> {
        override fun createFromParcel(parcel: Parcel): OfflineChecklistItemData {
            return OfflineChecklistItemData(parcel.readString())
        }

        override fun newArray(i: Int): Array<OfflineChecklistItemData?> {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineChecklistItemData> = OfflineChecklistItemCreator()
    }
}
