/*
 * Writes an RfiEntity into an Android Parcel and rebuilds it from one. Four Strings, an Integer
 * sync counter and one more String are each guarded by a marker int, and then RfiAttributes and
 * BaseIssueRelationships follow as nested Parcelables. CREATOR consumes the same sequence and
 * passes the values straight to the constructor, which forwards them to the parent class
 * unchanged.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;

/**
 * Parcelable form of RfiEntity. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_RfiEntity extends $AutoValue_RfiEntity {
    public static final Parcelable.Creator<AutoValue_RfiEntity> CREATOR = new Parcelable.Creator<AutoValue_RfiEntity>() {
        @Override
        public AutoValue_RfiEntity createFromParcel(Parcel in) {
            // A trace with every scalar null: six reads return the int 1 with no value reads in
            // between, and then the two Parcelable reads follow.
            return new AutoValue_RfiEntity(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(RfiAttributes.class.getClassLoader()),
                    in.readParcelable(BaseIssueRelationships.class.getClassLoader()));
        }

        @Override
        public AutoValue_RfiEntity[] newArray(int size) {
            return new AutoValue_RfiEntity[size];
        }
    };

    AutoValue_RfiEntity(String type, String id, String containerId, String syncStatus,
                               Integer syncCounter, String tempLocalId, RfiAttributes attrs,
                               BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, getType());
        writeNullable(dest, getId());
        writeNullable(dest, getContainerId());
        writeNullable(dest, getSyncStatus());
        // Because presence is tested with null and not with the value, a counter of 0 is written
        // as 0 then 0 and comes back as 0, not null.
        if (getSyncCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSyncCounter());
        }
        writeNullable(dest, getTmpLocalId());
        // These two writes must stay last, because CREATOR reads them after the six scalar fields.
        dest.writeParcelable(getAttributes(), flags);
        dest.writeParcelable(getRelationships(), flags);
    }

    /**
     * The single String writer for this class; the Integer field above uses its own branch because
     * this helper takes only Strings.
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
