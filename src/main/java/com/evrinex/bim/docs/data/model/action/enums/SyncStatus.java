/*
 * Lists the states an object can be in while it is kept in step with its remote copy, each with a
 * string key. getByValue reads a key back, and getCorrectSyncStatus reduces two flags to one
 * status.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The status of keeping an object synced with its remote representation
 */
public enum SyncStatus {

  NOT_SYNCED("not_synced"),
  SYNC_ERROR("sync_error"),
  PENDING("pending"),
  STARTING("starting"),
  SYNC_IN_PROGRESS("sync_in_progress"),
  FINALIZING("finalizing"),
  CANCELED("sync_canceled"),
  SYNCED("synced");
  
  private final String mValue;
  SyncStatus(String value) {
    mValue = value;
  }

  /**
   * An unknown or null key falls back to NOT_SYNCED instead of null, so callers always get a
   * constant.
   */
  public static SyncStatus getByValue(@Nullable String value) {
    for (final SyncStatus synchStatus : SyncStatus.values()) {
      if (synchStatus.getValue().equals(value)) {
        return synchStatus;
      }
    }
    return NOT_SYNCED;
  }

  @NonNull
  public static SyncStatus getCorrectSyncStatus(final boolean isError, final boolean isSync) {
    SyncStatus syncStatus;
    // Error is checked first, so isError=true with isSync=true still gives SYNC_ERROR.
    if (isError) {
      syncStatus = SYNC_ERROR;
    } else if (isSync) {
      syncStatus = SYNCED;
    } else {
      syncStatus = NOT_SYNCED;
    }
    return syncStatus;
  }

  public String getValue() {
    return mValue;
  }
}
