/*
 * Writes the labor item entity to a Parcel in a fixed field order and reads it back in that same
 * order through CREATOR. Each nullable string is preceded by an int flag. The nested attributes
 * and relationships go through their own Parcelable implementations.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LaborWidgetItemEntity extends $AutoValue_LaborWidgetItemEntity {

    AutoValue_LaborWidgetItemEntity(
            String id,
            @Nullable String extraContainerId,
            @Nullable String parentId,
            @Nullable String resourceId,
            LaborWidgetItemAttributes attributes,
            @Nullable LaborWidgetItemRelationships relationships) {
        super(id, extraContainerId, parentId, resourceId, attributes, relationships);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetItemEntity> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetItemEntity>() {
        @Override
        public AutoValue_LaborWidgetItemEntity createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them. For each nullable
            // string a flag of 0 means a string follows. Any other flag yields null and reads no
            // string.
            return new AutoValue_LaborWidgetItemEntity(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (LaborWidgetItemAttributes) in.readParcelable(LaborWidgetItemEntity.class.getClassLoader()),
                    (LaborWidgetItemRelationships) in.readParcelable(LaborWidgetItemEntity.class.getClassLoader()));
        }

        @Override
        public AutoValue_LaborWidgetItemEntity[] newArray(int size) {
            return new AutoValue_LaborWidgetItemEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        // Flag 1 marks null and no string is written. Flag 0 is followed by the value, so a
        // present string costs an int plus the string.
        if (getExtraContainerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraContainerId());
        }
        if (getParentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getParentId());
        }
        // The fourth slot carries getLaborId(), which createFromParcel passes back as the fourth
        // constructor argument.
        if (getLaborId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLaborId());
        }
        dest.writeParcelable(getAttributes(), flags);
        dest.writeParcelable(getRelationships(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
