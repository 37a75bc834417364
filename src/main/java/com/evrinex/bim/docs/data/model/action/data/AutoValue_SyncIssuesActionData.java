/*
 * Lets SyncIssuesActionData cross Android Parcel boundaries as four strings, two ints and one
 * boolean, in constructor order. writeToParcel writes the strings with writeValue and the ints
 * directly, and writes the boolean as 1 or 0. CREATOR reads them back in the same sequence. The
 * first string comes from getIssueTypeString and returns as the issueType constructor argument.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SyncIssuesActionData. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_SyncIssuesActionData extends $AutoValue_SyncIssuesActionData {
    public static final Parcelable.Creator<AutoValue_SyncIssuesActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncIssuesActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_SyncIssuesActionData createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_SyncIssuesActionData.class.getClassLoader();
            // The four reads of tagged strings precede the two plain int reads, as writeToParcel
            // writes them. pageLimit and pageOffset come back as the exact ints written, including
            // 0 or negative values. includeActivities is true only for 1.
            return new AutoValue_SyncIssuesActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SyncIssuesActionData[] newArray(int size) {
            return new AutoValue_SyncIssuesActionData[size];
        }
    };

    AutoValue_SyncIssuesActionData(String issueType, String projectId, String fileUrn, String updatedAfter, int pageLimit, int pageOffset, boolean includeActivities) {
        super(issueType, projectId, fileUrn, updatedAfter, pageLimit, pageOffset, includeActivities);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getIssueTypeString());
        dest.writeValue(getProjectId());
        dest.writeValue(getFileUrn());
        dest.writeValue(getUpdatedAfter());
        // Written with writeInt and no type tag, so createFromParcel must read these two values
        // with readInt at the same positions.
        dest.writeInt(getPageLimit());
        dest.writeInt(getPageOffset());
        // true is written as 1 and false as 0, and createFromParcel compares the value with 1.
        dest.writeInt(isIncludeActivities() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
