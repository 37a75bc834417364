/*
 * Lets a filter data entry (list type id, type id, value and urn) pass through a Parcel. All four
 * strings go through writeValue and readValue with a cast to String, not through writeString, so
 * each is stored behind a type tag and a null comes back as null.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of FilterDataEntity. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_FilterDataEntity extends $AutoValue_FilterDataEntity {
    public static final Parcelable.Creator<AutoValue_FilterDataEntity> CREATOR = new Parcelable.Creator<AutoValue_FilterDataEntity>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_FilterDataEntity createFromParcel(Parcel in) {
            // The class loader is fetched once and shared by the four readValue calls.
            ClassLoader cl = AutoValue_FilterDataEntity.class.getClassLoader();
            return new AutoValue_FilterDataEntity(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_FilterDataEntity[] newArray(int size) {
            return new AutoValue_FilterDataEntity[size];
        }
    };

    AutoValue_FilterDataEntity(String listTypeId, String typeId, String value, String urn) {
        super(listTypeId, typeId, value, urn);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slots are list type id, type id, value and urn, the same order the constructor takes
        // them in createFromParcel.
        dest.writeValue(getListTypeId());
        dest.writeValue(getTypeId());
        dest.writeValue(getValue());
        dest.writeValue(getUrn());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
