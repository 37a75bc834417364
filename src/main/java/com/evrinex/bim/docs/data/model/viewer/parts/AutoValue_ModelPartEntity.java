/*
 * Adds Parcelable support to the ModelPartEntity value. writeToParcel and CREATOR must use the
 * same field order and null flags, or reading returns shifted values.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_ModelPartEntity extends $AutoValue_ModelPartEntity {
    public static final Creator<AutoValue_ModelPartEntity> CREATOR
            = new Creator<AutoValue_ModelPartEntity>() {
        @Override
        public AutoValue_ModelPartEntity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order; each
            // nullable field comes after an int flag, 0 for present and 1 for null.
            return new AutoValue_ModelPartEntity(
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_ModelPartEntity[] newArray(int size) {
            return new AutoValue_ModelPartEntity[size];
        }
    };

    AutoValue_ModelPartEntity(Integer id, @Nullable String partName, @Nullable Integer parentId, String childIds, Integer level) {
        super(id, partName, parentId, childIds, level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, then the partName flag and value, the parentId flag and value,
        // childIds, and depth.
        dest.writeInt(getPartId());

        if (getPartName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPartName());
        }

        if (getParentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getParentId());
        }

        dest.writeString(getChildIds());
        dest.writeInt(getDepth());
    }
}
