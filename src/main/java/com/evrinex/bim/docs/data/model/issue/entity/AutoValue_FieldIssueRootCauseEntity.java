/*
 * Makes field issue root cause entities Parcelable by writing the id and then the attributes, and
 * rebuilding an instance by reading them back in that same order. The constructor only forwards
 * both values to its superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;

final class AutoValue_FieldIssueRootCauseEntity extends $AutoValue_FieldIssueRootCauseEntity {



    AutoValue_FieldIssueRootCauseEntity(
            String id,
            FieldIssueMetadataAttributes attributes) {
        super(id,
                attributes);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<AutoValue_FieldIssueRootCauseEntity> CREATOR
            = new Creator<AutoValue_FieldIssueRootCauseEntity>() {
        @Override
        public AutoValue_FieldIssueRootCauseEntity createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: id string first, then attributes. The class
            // loader of FieldIssueRootCauseEntity resolves the attributes class.
            return new AutoValue_FieldIssueRootCauseEntity(
                    in.readString(),
                    in.readParcelable(FieldIssueRootCauseEntity.class.getClassLoader()));
        }

        @Override
        public AutoValue_FieldIssueRootCauseEntity[] newArray(int size) {
            return new AutoValue_FieldIssueRootCauseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id comes from getEntityId. Swapping these two writes would break createFromParcel,
        // which reads in the same order.
        dest.writeString(getEntityId());
        dest.writeParcelable(getAttributes(), flags);
    }
}
