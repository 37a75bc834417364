/*
 * Carries a PointEntity across an Android Parcel. The eight fields go in constructor order: type,
 * id, containerId, syncStatus, syncCounter and tempLocalId, then the PointAttributes and
 * BaseIssueRelationships objects. Each scalar is preceded by a presence marker so that null
 * survives the trip. The two nested objects are written as Parcelables and rebuilt with the class
 * loaders of PointAttributes and BaseIssueRelationships.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;

/**
 * Parcelable form of PointEntity. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_PointEntity extends $AutoValue_PointEntity {
    public static final Parcelable.Creator<AutoValue_PointEntity> CREATOR = new Parcelable.Creator<AutoValue_PointEntity>() {
        @Override
        public AutoValue_PointEntity createFromParcel(Parcel in) {
            // Java evaluates constructor arguments from left to right, so the reads happen in
            // exactly the order they were written; a present containerId appears in the stream as
            // 0 followed by the string.
            return new AutoValue_PointEntity(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(PointAttributes.class.getClassLoader()),
                    in.readParcelable(BaseIssueRelationships.class.getClassLoader()));
        }

        @Override
        public AutoValue_PointEntity[] newArray(int size) {
            return new AutoValue_PointEntity[size];
        }
    };

    AutoValue_PointEntity(String type, String id, String containerId, String syncStatus,
                               Integer syncCounter, String tempLocalId, PointAttributes attrs,
                               BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, getType());
        writeNullable(dest, getId());
        writeNullable(dest, getContainerId());
        writeNullable(dest, getSyncStatus());
        // The Integer is not passed to writeNullable, which accepts only Strings, so it gets the
        // same marker scheme inline.
        if (getSyncCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSyncCounter());
        }
        writeNullable(dest, getTmpLocalId());
        // Nested objects rely on writeParcelable storing their class name, so the read side needs
        // only a loader, not the concrete type.
        dest.writeParcelable(getAttributes(), flags);
        dest.writeParcelable(getRelationships(), flags);
    }

    /**
     * Used for every String field, so any change to its marker values must be copied into all the
     * String reads in CREATOR.
     */
    private static void writeNullable(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
