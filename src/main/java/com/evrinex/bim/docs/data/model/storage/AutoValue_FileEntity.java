/*
 * Parcelable concrete FileEntity that writes its seventeen fields to a Parcel in a fixed order and
 * rebuilds them through CREATOR in that same order. Each nullable field is preceded by an int
 * flag, 0 when a value follows and 1 when it is null. Booleans travel as ints 1 or 0, the sync
 * status as its enum name, and the current version as a nested Parcelable. urn and latestVersion
 * are written with no flag.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Parcelable model for table that contains information about files.
 */
final class AutoValue_FileEntity extends $AutoValue_FileEntity {

    public static final Parcelable.Creator<AutoValue_FileEntity> CREATOR =
            new Parcelable.Creator<AutoValue_FileEntity>() {
                @Override
                public AutoValue_FileEntity createFromParcel(Parcel in) {
                    // Each argument consumes parcel data in exactly the order writeToParcel
                    // produced it; for highlighted set to true the parcel holds 0 then 1, so
                    // readInt()==0 takes the value branch and readInt()==1 gives true, while a
                    // null leaves only a 1 and the ternary yields null without reading further.
                    return new AutoValue_FileEntity(
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readParcelable(FileEntity.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? SyncStatus.valueOf(in.readString()) : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() == 1 : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() == 1 : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null);
                }

                @Override
                public AutoValue_FileEntity[] newArray(int size) {
                    return new AutoValue_FileEntity[size];
                }
            };

    /**
     * Values are matched to parameters by position, so this order, CREATOR's argument order and
     * writeToParcel must change together.
     */
    AutoValue_FileEntity(String urn,
                         @Nullable String fileName,
                         Integer latestVersion,
                         @Nullable String parentFolderUrn,
                         @Nullable String titleBlockImage,
                         CurrentVersion currentVersion,
                         @Nullable String versionUrn,
                         @Nullable SyncStatus syncState,
                         @Nullable Integer localVersion,
                         @Nullable Boolean highlighted,
                         @Nullable String localPath,
                         @Nullable Integer versionNumber,
                         @Nullable Integer priority,
                         @Nullable Boolean offlineCopy,
                         @Nullable String parentFolderType,
                         @Nullable String parentFolderPermissionType,
                         @Nullable String parentFolderViewOption) {
        super(urn, fileName, latestVersion, parentFolderUrn, titleBlockImage, currentVersion,
                versionUrn, syncState, localVersion, highlighted, localPath, versionNumber, priority,
                offlineCopy, parentFolderType, parentFolderPermissionType, parentFolderViewOption);
    }

    /**
     * The field order here defines the parcel layout that CREATOR reads, so inserting a field
     * means adding the matching read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrn());
        if (getFileName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFileName());
        }
        // latestVersion has no null flag and is unboxed, so it must be non-null here or the call
        // throws a NullPointerException.
        dest.writeInt(getLatestVersion());
        if (getParentFolderUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getParentFolderUrn());
        }
        if (getTitleBlockImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitleBlockImage());
        }
        // The current version is written as a nested Parcelable with the same flags, and is read
        // back with FileEntity's class loader.
        dest.writeParcelable(getCurrentVersion(), flags);
        if (getCurrentVersionUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCurrentVersionUrn());
        }
        // The enum is stored by name(), so the name written must still be a SyncStatus constant
        // when read back, or valueOf throws.
        if (getSyncState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncState().name());
        }
        if (getLocalVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getLocalVersion());
        }
        // A Boolean wrapper takes two ints: the null flag, then 1 for true or 0 for false.
        if (getHighlighted() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getHighlighted() ? 1 : 0);
        }
        if (getProjectId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getProjectId());
        }
        if (getVersionNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getVersionNumber());
        }
        if (getPriority() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getPriority());
        }
        if (getOfflineCopy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getOfflineCopy() ? 1 : 0);
        }
        if (getExtraParentFolderType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraParentFolderType());
        }
        if (getExtraParentPermissionType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraParentPermissionType());
        }
        if (getExtraParentFolderViewOption() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraParentFolderViewOption());
        }
    }

    /**
     * Returns 0, declaring no file descriptors among this parcel's own fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
