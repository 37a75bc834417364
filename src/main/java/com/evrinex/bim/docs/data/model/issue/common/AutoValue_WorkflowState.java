/*
 * Lets a WorkflowState move through an Android Parcel as four strings: id, name, short title and
 * title. writeToParcel writes them with writeValue in that order. CREATOR reads four values back
 * with readValue, casts each to String and passes them to the constructor by position.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of WorkflowState. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_WorkflowState extends $AutoValue_WorkflowState {
    public static final Parcelable.Creator<AutoValue_WorkflowState> CREATOR = new Parcelable.Creator<AutoValue_WorkflowState>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_WorkflowState createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_WorkflowState.class.getClassLoader();
            // All four values are Strings, so the casts cannot catch a change of order; reordering
            // either side would swap fields without any error.
            return new AutoValue_WorkflowState(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_WorkflowState[] newArray(int size) {
            return new AutoValue_WorkflowState[size];
        }
    };

    AutoValue_WorkflowState(String id, String name, String shortTitle, String title) {
        super(id, name, shortTitle, title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null field written here is read back as
        // null rather than as an empty string.
        dest.writeValue(getId());
        dest.writeValue(getName());
        dest.writeValue(getShortTitle());
        dest.writeValue(getTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
