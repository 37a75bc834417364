/*
 * Adds Parcelable support to the two-field account status value: writeToParcel stores category
 * then price model with writeValue, and CREATOR reads them back in that same order into the
 * constructor.
 */
package com.evrinex.bim.docs.data.model.project;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of AccountStatus. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_AccountStatus extends $AutoValue_AccountStatus {
    public static final Parcelable.Creator<AutoValue_AccountStatus> CREATOR = new Parcelable.Creator<AutoValue_AccountStatus>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_AccountStatus createFromParcel(Parcel in) {
            // The class loader is handed to readValue so it can resolve the written type; both
            // values come back as String and may be null.
            ClassLoader cl = AutoValue_AccountStatus.class.getClassLoader();
            return new AutoValue_AccountStatus(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_AccountStatus[] newArray(int size) {
            return new AutoValue_AccountStatus[size];
        }
    };

    AutoValue_AccountStatus(String category, String priceModel) {
        super(category, priceModel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCategory());
        dest.writeValue(getPriceModel());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
