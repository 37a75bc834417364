/*
 * Parcels field issue type entities as an id string followed by the attributes parcelable, and
 * rebuilds them by reading both back in that order. The constructor just hands both values to the
 * superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;

final class AutoValue_FieldIssueTypeEntity extends $AutoValue_FieldIssueTypeEntity {



    AutoValue_FieldIssueTypeEntity(
            String id,
            FieldIssueMetadataAttributes attributes) {
        super(id,
                attributes);
    }

    /**
     * Static CREATOR that Android uses to unparcel instances.
     */
    public static final Creator<AutoValue_FieldIssueTypeEntity> CREATOR
            = new Creator<AutoValue_FieldIssueTypeEntity>() {
        @Override
        public AutoValue_FieldIssueTypeEntity createFromParcel(Parcel in) {
            // Mirrors writeToParcel: the id comes first, then the attributes, resolved with the
            // FieldIssueTypeEntity class loader.
            return new AutoValue_FieldIssueTypeEntity(
                    in.readString(),
                    in.readParcelable(FieldIssueTypeEntity.class.getClassLoader()));
        }

        @Override
        public AutoValue_FieldIssueTypeEntity[] newArray(int size) {
            return new AutoValue_FieldIssueTypeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the same as the read order in CREATOR.
        dest.writeString(getEntityId());
        dest.writeParcelable(getAttributes(), flags);
    }
}
