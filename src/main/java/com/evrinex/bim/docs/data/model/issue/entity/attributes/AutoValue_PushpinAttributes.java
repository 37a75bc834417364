/*
 * Makes PushpinAttributes parcelable. It carries a type, a Location, an external id, an attributes
 * version number and a viewer state held in a JsonElementStringWrapper. Every value goes through
 * writeValue and readValue, which tag each entry with its kind, so null fields survive. CREATOR
 * reads the five values back in the order they were written and casts each one to its field type.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;

/**
 * Parcelable form of PushpinAttributes. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_PushpinAttributes extends $AutoValue_PushpinAttributes {
    public static final Parcelable.Creator<AutoValue_PushpinAttributes> CREATOR = new Parcelable.Creator<AutoValue_PushpinAttributes>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PushpinAttributes createFromParcel(Parcel in) {
            // readValue needs a class loader to rebuild nested object values such as the Location;
            // this class's loader is used for all five reads.
            ClassLoader cl = AutoValue_PushpinAttributes.class.getClassLoader();
            return new AutoValue_PushpinAttributes(
                    (String) in.readValue(cl),
                    (Location) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (JsonElementStringWrapper) in.readValue(cl));
        }

        @Override
        public AutoValue_PushpinAttributes[] newArray(int size) {
            return new AutoValue_PushpinAttributes[size];
        }
    };

    /**
     * The parameter names keep the snake_case spelling of the fields they fill, while the getters
     * used in writeToParcel are camelCase.
     */
    AutoValue_PushpinAttributes(String type, Location location, String external_id, Integer attributes_version, JsonElementStringWrapper viewer_state) {
        super(type, location, external_id, attributes_version, viewer_state);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getType());
        dest.writeValue(getLocation());
        dest.writeValue(getExternalId());
        // attributesVersion is a boxed Integer, so a null version is written as a null entry and
        // read back as null rather than 0.
        dest.writeValue(getAttributesVersion());
        dest.writeValue(getViewerState());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
