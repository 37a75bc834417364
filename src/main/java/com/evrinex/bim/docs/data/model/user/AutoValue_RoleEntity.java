/*
 * Moves role values through an Android Parcel. writeToParcel writes a presence flag for the
 * nullable inherited Boolean and then six strings. CREATOR.createFromParcel reads them back in the
 * same order, straight into the constructor, so the write sequence and the read sequence must
 * change together.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_RoleEntity extends $AutoValue_RoleEntity {
    public static final Parcelable.Creator<AutoValue_RoleEntity> CREATOR
            = new Parcelable.Creator<AutoValue_RoleEntity>() {
        @Override
        public AutoValue_RoleEntity createFromParcel(Parcel in) {
            // The first readInt is the presence flag. A flag of 0 means a Boolean follows, and it
            // reads as true only when the next int is 1. Any other flag yields null and reads
            // nothing more for that field.
            return new AutoValue_RoleEntity(
                    (in.readInt() == 0) ? (in.readInt() == 1) : null ,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_RoleEntity[] newArray(int size) {
            return new AutoValue_RoleEntity[size];
        }
    };
    AutoValue_RoleEntity(
            @Nullable java.lang.Boolean selected,
            java.lang.String entityId,
            java.lang.String name,
            java.lang.String projectId,
            java.lang.String eaRoleId,
            java.lang.String oxygenId,
            java.lang.String status) {
        super(selected, entityId, name, projectId, eaRoleId, oxygenId, status);
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: inherited true writes 0 then 1. Inherited null writes only 1, so the reader
        // sees a nonzero flag and does not read a second int.
        if (isInherited() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeInt((isInherited()) ? 1 : 0);
        }
        // The six strings must stay in the constructor's parameter order, from entityId through
        // status.
        dest.writeString(getEntityId());
        dest.writeString(getName());
        dest.writeString(getProjectId());
        dest.writeString(getEaRoleId());
        dest.writeString(getOxygenId());
        dest.writeString(getStatus());
    }
}
