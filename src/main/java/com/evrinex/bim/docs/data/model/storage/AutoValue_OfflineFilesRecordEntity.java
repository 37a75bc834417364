/*
 * Parcelable support for the offline file record with seventeen values: writeToParcel writes them
 * in a fixed order, strings with writeString and the boxed Integer and Boolean values with
 * writeValue, and CREATOR reads them back in that order into the constructor.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OfflineFilesRecordEntity extends $AutoValue_OfflineFilesRecordEntity {

  public static final Parcelable.Creator<AutoValue_OfflineFilesRecordEntity> CREATOR = new Parcelable.Creator<AutoValue_OfflineFilesRecordEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_OfflineFilesRecordEntity createFromParcel(Parcel in) {
      // Reads pair with writes by position: a string, two integers, three strings, nine integers,
      // a string, then a boolean, each going to the constructor parameter in the same position.
      // The pairing between getters and constructor parameters rests on position alone.
      return new AutoValue_OfflineFilesRecordEntity(
          in.readString(),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader()),
          in.readString(),
          (Boolean) in.readValue(AutoValue_OfflineFilesRecordEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_OfflineFilesRecordEntity[] newArray(int size) {
      return new AutoValue_OfflineFilesRecordEntity[size];
    }
  };

  AutoValue_OfflineFilesRecordEntity(String urn, Integer latestVersion, Integer revisionNumber, String bubbleUrn, String bubbleViewableGuid, String extraSyncStatus, Integer extraSyncProgress, Integer extraSyncProgressIssues, Integer extraSyncProgressFieldIssues, Integer extraSyncProgressRfis, Integer extraSyncProgressPoints, Integer extraSyncProgressMarkups, Integer extraSyncProgressModelParts, Integer extraSyncProgressCallouts, Integer extraAppReversion, String extraViewOptionDownloaded, Boolean extraAecModelDataMissing) {
    super(urn, latestVersion, revisionNumber, bubbleUrn, bubbleViewableGuid, extraSyncStatus, extraSyncProgress, extraSyncProgressIssues, extraSyncProgressFieldIssues, extraSyncProgressRfis, extraSyncProgressPoints, extraSyncProgressMarkups, extraSyncProgressModelParts, extraSyncProgressCallouts, extraAppReversion, extraViewOptionDownloaded, extraAecModelDataMissing);
  }

  /**
   * Each write must use the same kind of call as its read: the first slot is a string, the next
   * two go through writeValue, and so on; changing the kind of one call shifts every later value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getViewUrn());
    dest.writeValue(getVersion());
    dest.writeValue(getSyncVersion());
    dest.writeString(getFileUrnValue());
    dest.writeString(getFolderUrn());
    dest.writeString(getStatusRaw());
    // The nine progress values are boxed Integers written with writeValue, so a null progress
    // comes back null rather than zero.
    dest.writeValue(getSheetProgress());
    dest.writeValue(getViewProgress());
    dest.writeValue(getManifestProgress());
    dest.writeValue(getMetadataProgress());
    dest.writeValue(getTextureProgress());
    dest.writeValue(getThumbnailProgress());
    dest.writeValue(getLegacyProgress());
    dest.writeValue(getDownloadProgress());
    dest.writeValue(getFileVersion());
    dest.writeString(getFileId());
    // The last value is a boxed Boolean; writeValue keeps null apart from false.
    dest.writeValue(isShared());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
