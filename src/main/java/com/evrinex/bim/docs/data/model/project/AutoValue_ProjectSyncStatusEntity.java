/*
 * Parcelable form of ProjectSyncStatusEntity. writeToParcel writes projectId, syncType and
 * lastSyncTime in that order, and CREATOR reads them back in the same order, so the two must
 * change together.
 */
package com.evrinex.bim.docs.data.model.project;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProjectSyncStatusEntity extends $AutoValue_ProjectSyncStatusEntity {
  public static final Parcelable.Creator<AutoValue_ProjectSyncStatusEntity> CREATOR
      = new Parcelable.Creator<AutoValue_ProjectSyncStatusEntity>() {
    @Override
    public AutoValue_ProjectSyncStatusEntity createFromParcel(Parcel in) {
      return new AutoValue_ProjectSyncStatusEntity(
          in.readString(), 
          in.readString(), 
          in.readLong()
      );
    }
    
    @Override
    public AutoValue_ProjectSyncStatusEntity[] newArray(int size) {
      return new AutoValue_ProjectSyncStatusEntity[size];
    }
  };

  AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncType,
      Long lastSyncTime) {
    super(projectId, syncType, lastSyncTime);
  }

  /**
   * Zero means the parcel contents include no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getProjectId());
    dest.writeString(getSyncType());
    // writeLong takes a primitive, so lastSyncTime is unboxed here and must be non-null.
    dest.writeLong(getLastSyncTime());
  }
}
