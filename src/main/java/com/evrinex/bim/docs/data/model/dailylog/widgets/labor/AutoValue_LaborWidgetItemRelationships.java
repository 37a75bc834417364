/*
 * Parcelable implementation for the labor item relationships holder. The single LaborRelationship
 * is written as a nested Parcelable and read back with the class loader of
 * LaborWidgetItemRelationships.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetItemRelationships extends $AutoValue_LaborWidgetItemRelationships {

    AutoValue_LaborWidgetItemRelationships(
            LaborRelationship relationship) {
        super(relationship);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetItemRelationships> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetItemRelationships>() {
        @Override
        public AutoValue_LaborWidgetItemRelationships createFromParcel(Parcel in) {
            // Mirrors writeToParcel, which writes only this one field, so the parcel holds nothing
            // but the nested relationship.
            return new AutoValue_LaborWidgetItemRelationships(
                    (LaborRelationship) in.readParcelable(LaborWidgetItemRelationships.class.getClassLoader()));
        }

        @Override
        public AutoValue_LaborWidgetItemRelationships[] newArray(int size) {
            return new AutoValue_LaborWidgetItemRelationships[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getRelationship(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
