/*
 * Makes SheetMetadata parcelable; it carries a sheet GUID, a sheet name and a 3D flag. Each value
 * is written with writeValue, which tags it with its type, so null Strings and a null Boolean come
 * back as null. CREATOR reads the three values as sheetGuid, sheetName and is3D and passes them to
 * the constructor in that order.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SheetMetadata. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_SheetMetadata extends $AutoValue_SheetMetadata {
    public static final Parcelable.Creator<AutoValue_SheetMetadata> CREATOR = new Parcelable.Creator<AutoValue_SheetMetadata>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_SheetMetadata createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_SheetMetadata.class.getClassLoader();
            // Swapping the first two reads would raise no error, since both are Strings, but would
            // silently exchange the GUID and the name; the order must match writeToParcel.
            return new AutoValue_SheetMetadata(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Boolean) in.readValue(cl));
        }

        @Override
        public AutoValue_SheetMetadata[] newArray(int size) {
            return new AutoValue_SheetMetadata[size];
        }
    };

    AutoValue_SheetMetadata(String sheetGuid, String sheetName, Boolean is3D) {
        super(sheetGuid, sheetName, is3D);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getSheetGuid());
        dest.writeValue(getSheetName());
        // is3D is a Boolean, not a boolean, so null is kept distinct from false through the round
        // trip.
        dest.writeValue(getIs3D());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
