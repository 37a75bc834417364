/*
 * Describes a markup sync request for one file within a container. The container identifier, file
 * URN and boxed syncData flag are required and checked in that order. The pull-to-refresh flag may
 * be null, giving it three states: true, false or absent. equals and hashCode handle that nullable
 * flag with explicit null branches and dereference the other fields directly.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncMarkupsActionData extends SyncMarkupsActionData {
  private final String containerId;
  private final String fileUrn;
  private final Boolean syncData;
  /**
   * The field name isPullToRefresh differs from its accessor getPullToRefresh; the serialized key
   * keeps the field's spelling.
   */
  private final Boolean isPullToRefresh;

  $$AutoValue_SyncMarkupsActionData(
      String containerId,
      String fileUrn,
      Boolean syncData,
      @Nullable Boolean isPullToRefresh) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (syncData == null) {
      throw new NullPointerException("Null syncData");
    }
    this.syncData = syncData;
    // Stored without a check; a null here means the caller gave no pull-to-refresh value.
    this.isPullToRefresh = isPullToRefresh;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @SerializedName("file_urn")
  @Override
  public String getFileUrn() {
    return fileUrn;
  }

  @SerializedName("isPullToRefresh")
  @Nullable
  @Override
  public Boolean getPullToRefresh() {
    return isPullToRefresh;
  }

  @SerializedName("sync_data")
  @Override
  public Boolean getSyncData() {
    return syncData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncMarkupsActionData) {
      SyncMarkupsActionData that = (SyncMarkupsActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.fileUrn.equals(that.getFileUrn()))
           && (this.syncData.equals(that.getSyncData()))
           && ((this.isPullToRefresh == null) ? (that.getPullToRefresh() == null) : this.isPullToRefresh.equals(that.getPullToRefresh()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= fileUrn.hashCode();
    h$ *= 1000003;
    h$ ^= syncData.hashCode();
    h$ *= 1000003;
    // A null flag contributes 0, while TRUE and FALSE contribute 1231 and 1237 through
    // Boolean.hashCode.
    h$ ^= (isPullToRefresh == null) ? 0 : isPullToRefresh.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncMarkupsActionData{"
        + "containerId=" + containerId + ", "
        + "fileUrn=" + fileUrn + ", "
        + "syncData=" + syncData + ", "
        + "isPullToRefresh=" + isPullToRefresh
        + "}";
  }

}
