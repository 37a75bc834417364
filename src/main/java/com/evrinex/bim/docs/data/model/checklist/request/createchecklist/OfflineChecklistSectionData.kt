/*
 * Carries one checklist section, made of a uuid, a required type, an optional item list and an
 * optional list of signature entries that may be null. It is sent as Moshi JSON and through an
 * Android Parcel. writeToParcel emits fields in a fixed order, and the private creator reads them
 * back in that same order, reusing OfflineChecklistItemData's CREATOR for each element. The parcel
 * layout carries no field names, so any change on one side must be mirrored on the other.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OfflineChecklistSectionData(
    @Json(name = "uuid")
    private val uuid: String?,
    @Json(name = "type")
    private val type: String,
    @Json(name = "items")
    private val items: List<OfflineChecklistItemData>?,
    @Json(name = "sectionSignatures")
    private val sectionSignatures: List<OfflineChecklistItemData?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written with a leading 0/1 presence flag; section signatures also flag each element.
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(uuid)
        out.writeString(type)
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count follows the presence flag so the reader knows how many item records come
            // next; for example, two items write 1, 2, uuid, uuid.
            out.writeInt(items.size)
            for (data in items) {
                data.writeToParcel(out, i)
            }
        }
        if (sectionSignatures == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sectionSignatures.size)
            for (data in sectionSignatures) {
                // A null signature is a lone 0 with no payload; for example, [a, null] writes 1,
                // 2, 1, a's uuid, 0.
                if (data == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    data.writeToParcel(out, i)
                }
            }
        }
    }

    private class OfflineChecklistSectionCreator : Parcelable.Creator<OfflineChecklistSectionData> {
        override fun createFromParcel(parcel: Parcel): OfflineChecklistSectionData {
            val uuid = parcel.readString()
            val type = parcel.readString()
            var items: ArrayList<OfflineChecklistItemData>? = null
            if (parcel.readInt() != 0) {
                val readInt = parcel.readInt()
                items = ArrayList(readInt)
                for (i in 0 until readInt) {
                    items.add(
                        OfflineChecklistItemData.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            var sectionSignatures: ArrayList<OfflineChecklistItemData?>? = null
            if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                sectionSignatures = ArrayList(n)
                for (j in 0 until n) {
                    // Each element's flag decides whether an item record is read or null is added,
                    // matching the per-element flags written above.
                    if (parcel.readInt() == 0) sectionSignatures.add(null) else sectionSignatures.add(
                            OfflineChecklistItemData.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                }
            }
            // type!! throws if the parcel held a null string where type was written, because the
            // constructor requires a non-null type.
            return OfflineChecklistSectionData(uuid, type!!, items, sectionSignatures)
        }

        override fun newArray(i: Int): Array<OfflineChecklistSectionData?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineChecklistSectionData> =
            OfflineChecklistSectionCreator()
    }
}
