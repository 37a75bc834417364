/*
 * Lets LbsAttributes travel through an Android Parcel. writeToParcel records its six values, and
 * CREATOR rebuilds a new instance from them.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of LbsAttributes. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_LbsAttributes extends $AutoValue_LbsAttributes {
    public static final Parcelable.Creator<AutoValue_LbsAttributes> CREATOR = new Parcelable.Creator<AutoValue_LbsAttributes>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_LbsAttributes createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_LbsAttributes.class.getClassLoader();
            // Each readValue consumes one tagged value. The casts fit name, nodeType and
            // description as String, order and level as Integer, and leaf as Boolean, so
            // reordering either side causes a ClassCastException or swapped fields of the same
            // type.
            return new AutoValue_LbsAttributes(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (Boolean) in.readValue(cl));
        }

        @Override
        public AutoValue_LbsAttributes[] newArray(int size) {
            return new AutoValue_LbsAttributes[size];
        }
    };

    AutoValue_LbsAttributes(String name, String nodeType, String description, Integer order, Integer level, Boolean leaf) {
        super(name, nodeType, description, order, level, leaf);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so null fields come back as null. A
        // primitive write could not preserve null.
        dest.writeValue(getName());
        dest.writeValue(getNodeType());
        dest.writeValue(getDescription());
        dest.writeValue(getOrder());
        dest.writeValue(getLevel());
        dest.writeValue(getLeaf());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
