/*
 * Lets SyncIssueActionData cross Android Parcel boundaries as three strings followed by three
 * booleans. writeToParcel writes the strings with writeValue and each boolean as an int, 1 or 0.
 * CREATOR reads them in the same order and turns each int back into a boolean. The first string
 * comes from getIssueTypeString and returns as the issueType constructor argument.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SyncIssueActionData. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_SyncIssueActionData extends $AutoValue_SyncIssueActionData {
    public static final Parcelable.Creator<AutoValue_SyncIssueActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncIssueActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_SyncIssueActionData createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_SyncIssueActionData.class.getClassLoader();
            // The three string reads come first and the three int reads follow, matching
            // writeToParcel. Each int becomes true only when it equals 1, so any other int reads
            // as false.
            return new AutoValue_SyncIssueActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SyncIssueActionData[] newArray(int size) {
            return new AutoValue_SyncIssueActionData[size];
        }
    };

    AutoValue_SyncIssueActionData(String issueType, String containerId, String issueId, boolean saveIssue, boolean includeActivities, boolean overrideLocalChanges) {
        super(issueType, containerId, issueId, saveIssue, includeActivities, overrideLocalChanges);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getIssueTypeString());
        dest.writeValue(containerId());
        dest.writeValue(issueId());
        // A boolean is stored as an int, 1 for true and 0 for false. For example, saveIssue true,
        // includeActivities false and overrideLocalChanges true are written as 1, 0, 1.
        dest.writeInt(saveIssue() ? 1 : 0);
        dest.writeInt(includeActivities() ? 1 : 0);
        dest.writeInt(overrideLocalChanges() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
