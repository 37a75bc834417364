/*
 * Turns a folder-to-sync record (a urn and a project id) into a Parcel and back. writeToParcel
 * writes the two strings in that order, and CREATOR reads them back in the same order, so the two
 * methods must change together.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FolderToSyncEntity extends $AutoValue_FolderToSyncEntity {

    public static final Parcelable.Creator<AutoValue_FolderToSyncEntity> CREATOR = new Parcelable.Creator<AutoValue_FolderToSyncEntity>() {
        @Override
        public AutoValue_FolderToSyncEntity createFromParcel(Parcel in) {
            // Reads urn first and projectId second, matching writeToParcel; reordering only one
            // side would silently swap the two fields.
            return new AutoValue_FolderToSyncEntity(
                       in.readString(),
                       in.readString()
            );
        }

        @Override
        public AutoValue_FolderToSyncEntity[] newArray(int size) {
            return new AutoValue_FolderToSyncEntity[size];
        }
    };

    AutoValue_FolderToSyncEntity(
            String urn,
            String projectId) {
        super(
                urn,
                projectId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUrn());
        dest.writeString(this.getProjectId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
