/*
 * Lets CreateIssueCommentActionData cross Android Parcel boundaries as six strings. writeToParcel
 * writes them with writeValue in a fixed order, and CREATOR reads them back in that same order
 * into a new instance. The first value written comes from getIssueTypeString and returns as the
 * issueType constructor argument.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of CreateIssueCommentActionData; createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_CreateIssueCommentActionData extends $AutoValue_CreateIssueCommentActionData {
    public static final Parcelable.Creator<AutoValue_CreateIssueCommentActionData> CREATOR = new Parcelable.Creator<AutoValue_CreateIssueCommentActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_CreateIssueCommentActionData createFromParcel(Parcel in) {
            // readValue needs a class loader to rebuild whatever type writeValue tagged. This
            // class's own loader is used for all six reads.
            ClassLoader cl = AutoValue_CreateIssueCommentActionData.class.getClassLoader();
            // The six reads must follow the order of writeToParcel exactly. Because every value is
            // a String, moving one line on either side would compile and would put, for example,
            // the title into parentId.
            return new AutoValue_CreateIssueCommentActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_CreateIssueCommentActionData[] newArray(int size) {
            return new AutoValue_CreateIssueCommentActionData[size];
        }
    };

    AutoValue_CreateIssueCommentActionData(String issueType, String containerId, String parentId, String title, String body, String commentType) {
        super(issueType, containerId, parentId, title, body, commentType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag ahead of each value, so a null string is written as null
        // and read back as null by readValue.
        dest.writeValue(getIssueTypeString());
        dest.writeValue(containerId());
        dest.writeValue(parentId());
        dest.writeValue(title());
        dest.writeValue(body());
        dest.writeValue(commentType());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
