/*
 * Holds an optional x, y, z coordinate and lets it travel in a Parcel. Each axis is written in the
 * order x, y, z as an int flag, 0 for null or 1 followed by the double, and createFromParcel reads
 * the same sequence back, so the two methods must change together.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PushpinLocation : Parcelable {

    val x: Double?
    val y: Double?
    val z: Double?

    constructor(@Json(name = "x") x: Double?, @Json(name = "y") y: Double?, @Json(name = "z") z: Double?) {
        this.x = x
        this.y = y
        this.z = z
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (x == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(x)
        }
        if (y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(y)
        }
        if (z == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(z)
        }
    }

    /**
     * The companion object is itself named CREATOR, which gives the class the static CREATOR field
     * that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PushpinLocation> {
        override fun createFromParcel(parcel: Parcel): PushpinLocation {
            // Example: the sequence 1, 2.0, 0, 1, 5.0 reads back as x=2.0, y=null, z=5.0.
            val x = if (parcel.readInt() == 0) null else parcel.readDouble()
            val y = if (parcel.readInt() == 0) null else parcel.readDouble()
            val z = if (parcel.readInt() == 0) null else parcel.readDouble()
            return PushpinLocation(x, y, z)
        }

        override fun newArray(size: Int): Array<PushpinLocation?> {
            return arrayOfNulls(size)
        }
    }
}
