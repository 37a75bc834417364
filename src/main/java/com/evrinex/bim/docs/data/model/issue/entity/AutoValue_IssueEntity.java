/*
 * Parcels an IssueEntity as a fixed sequence: five nullable Strings and one nullable Integer, each
 * behind a marker int, then the IssueAttributes and BaseIssueRelationships objects as nested
 * Parcelables. writeToParcel and CREATOR must walk this sequence in the same way, because the
 * Parcel stores no field names. One extra or missing read shifts every later value. The layout
 * matches the other entity classes in this package and differs only in the attributes type.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;

/**
 * Parcelable form of IssueEntity. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_IssueEntity extends $AutoValue_IssueEntity {
    public static final Parcelable.Creator<AutoValue_IssueEntity> CREATOR = new Parcelable.Creator<AutoValue_IssueEntity>() {
        @Override
        public AutoValue_IssueEntity createFromParcel(Parcel in) {
            // The fifth entry reads an int, not a string, to match the Integer syncCounter that
            // writeToParcel writes as a raw int after its marker.
            return new AutoValue_IssueEntity(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(IssueAttributes.class.getClassLoader()),
                    in.readParcelable(BaseIssueRelationships.class.getClassLoader()));
        }

        @Override
        public AutoValue_IssueEntity[] newArray(int size) {
            return new AutoValue_IssueEntity[size];
        }
    };

    AutoValue_IssueEntity(String type, String id, String containerId, String syncStatus,
                               Integer syncCounter, String tempLocalId, IssueAttributes attrs,
                               BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, getType());
        writeNullable(dest, getId());
        writeNullable(dest, getContainerId());
        writeNullable(dest, getSyncStatus());
        // writeNullable accepts only Strings, so the Integer counter is marked by hand: null gives
        // 1, and 3 gives 0 then 3.
        if (getSyncCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSyncCounter());
        }
        // Written sixth, after the counter; the constructor calls this value tempLocalId.
        writeNullable(dest, getTmpLocalId());
        // writeParcelable stores the object's class name before its contents, which is why the
        // read side needs only a class loader to rebuild it.
        dest.writeParcelable(getAttributes(), flags);
        dest.writeParcelable(getRelationships(), flags);
    }

    /**
     * Keeps the marker-then-value layout in one place for every String field written above.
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
