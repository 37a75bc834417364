/*
 * Adds Android Parcel support to issue relationships by writing the three RelationshipList groups
 * as nested Parcelables and reading them back through CREATOR in the same order.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BaseIssueRelationships extends $AutoValue_BaseIssueRelationships {
    public static final Parcelable.Creator<AutoValue_BaseIssueRelationships> CREATOR = new Parcelable.Creator<AutoValue_BaseIssueRelationships>() {
            @Override
            public AutoValue_BaseIssueRelationships createFromParcel(Parcel in) {
                // Arguments are read as attachments, changesets and comments, the order
                // writeToParcel uses, and reordering either side would swap the groups. The
                // BaseIssueRelationships class loader is passed so the platform can find the
                // nested RelationshipList class.
                return new AutoValue_BaseIssueRelationships(
                        in.readParcelable(BaseIssueRelationships.class.getClassLoader()),
                        in.readParcelable(BaseIssueRelationships.class.getClassLoader()),
                        in.readParcelable(BaseIssueRelationships.class.getClassLoader()));
            }

            @Override
            public AutoValue_BaseIssueRelationships[] newArray(int size) {
                return new AutoValue_BaseIssueRelationships[size];
            }
        };

    AutoValue_BaseIssueRelationships(RelationshipList attachments, RelationshipList changesets, RelationshipList comments) {
        super(attachments, changesets, comments);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getAttachments(), flags);
        dest.writeParcelable(getChangesets(), flags);
        dest.writeParcelable(getComments(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the mask is 0.
        return 0;
    }
}
