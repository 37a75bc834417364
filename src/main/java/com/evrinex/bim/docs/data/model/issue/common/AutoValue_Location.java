/*
 * Lets a Location with x, y and z coordinates travel in an Android Parcel. writeToParcel writes
 * the three boxed Doubles with writeValue, which stores a type tag with each value, so null
 * coordinates survive the trip. CREATOR reads them back as x, y and z.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Location. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_Location extends $AutoValue_Location {
    public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Location createFromParcel(Parcel in) {
            // readValue needs a class loader to resolve types; this class's loader is used for all
            // three reads.
            ClassLoader cl = AutoValue_Location.class.getClassLoader();
            return new AutoValue_Location(
                    (Double) in.readValue(cl),
                    (Double) in.readValue(cl),
                    (Double) in.readValue(cl));
        }

        @Override
        public AutoValue_Location[] newArray(int size) {
            return new AutoValue_Location[size];
        }
    };

    AutoValue_Location(Double x, Double y, Double z) {
        super(x, y, z);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because the values are boxed and tagged, a missing z stays null when read back instead
        // of turning into 0.0.
        dest.writeValue(getX());
        dest.writeValue(getY());
        dest.writeValue(getZ());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
