/*
 * Parcelable concrete FolderEntity, writing its sixteen fields to a Parcel in constructor order
 * and rebuilding them in CREATOR. The unannotated strings urn, docType and folderType are written
 * bare, booleans as a single int 1 or 0, and the timestamp as a long. Each nullable field is
 * preceded by an int flag, 0 when a value follows and 1 when it is null.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable implementation of FolderEntity
 */
@SuppressWarnings("MagicNumber")
final class AutoValue_FolderEntity extends $AutoValue_FolderEntity {

    public static final Parcelable.Creator<AutoValue_FolderEntity> CREATOR =
            new Parcelable.Creator<AutoValue_FolderEntity>() {
                @Override
                public AutoValue_FolderEntity createFromParcel(Parcel in) {
                    // Reads mirror writeToParcel step for step; for example, a folder with
                    // parentUrn null and title "A" writes urn, then 1, then 0 and "A", and here
                    // the first flag 1 yields null for parentUrn without consuming a string, while
                    // the second flag 0 reads "A".
                    return new AutoValue_FolderEntity(
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 1,
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 1,
                            in.readLong(),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readInt() : null);
                }

                @Override
                public AutoValue_FolderEntity[] newArray(int size) {
                    return new AutoValue_FolderEntity[size];
                }
            };

    /**
     * The argument order must match both CREATOR and the superclass constructor, since values are
     * matched by position.
     */
    AutoValue_FolderEntity(
            String urn,
            @Nullable String parentUrn,
            @Nullable String title,
            String docType,
            @Nullable String projectId,
            boolean deleted,
            boolean hasSubfolders,
            String folderType,
            @Nullable String permissionType,
            @Nullable String parentPermissionType,
            boolean isRoot,
            long lastModifiedTimestamp,
            @Nullable String path,
            @Nullable String viewOption,
            @Nullable String syncStatus,
            @Nullable Integer order) {
        super(
                urn,
                parentUrn,
                title,
                docType,
                projectId,
                deleted,
                hasSubfolders,
                folderType,
                permissionType,
                parentPermissionType,
                isRoot,
                lastModifiedTimestamp,
                path,
                viewOption,
                syncStatus,
                order);
    }

    /**
     * Writes fields in the exact order CREATOR reads them, so any change to one method needs the
     * same change in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrn());
        if (getParentUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getParentUrn());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        // docType is written without a flag; Parcel writes and reads back a null string by itself.
        dest.writeString(getDocType());
        if (getProjectId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getProjectId());
        }
        // Primitive booleans need no null flag and take one int each, 1 for true.
        dest.writeInt(isDeleted() ? 1 : 0);
        dest.writeInt(hasSubfolders() ? 1 : 0);
        dest.writeString(getFolderType());
        if (getPermissionType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPermissionType());
        }
        if (getExtraParentPermissionType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraParentPermissionType());
        }
        dest.writeInt(isRoot() ? 1 : 0);
        // The timestamp is a primitive long and is written without a flag.
        dest.writeLong(getLastModifiedTimestamp());
        if (getPath() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPath());
        }
        if (getViewOption() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getViewOption());
        }
        if (getSyncStatusRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncStatusRaw());
        }
        // order is boxed and nullable, so it gets the flag and then an int.
        if (getOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getOrder());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
