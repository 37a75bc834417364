package com.evrinex.bim.docs.data.model.action.enums;

import androidx.annotation.NonNull;

/**
 * <p>
 *   Integer codes for the sync state of an item.
 * </p>
 * <p>
 *   NOTE: The integer values for this {@code enum} should not be changed
 * </p>
 */
public enum SyncStateCode {
  // The item has an error syncing
  SYNC_ERROR(-1),

  //The item is in sync and has no pending actions
  SYNCED(0),

  //The item has an unsync'd modification
  AWAITING_SYNC(1);

  //NOTE: The integer values for this enum should not be changed
  private int mValue;

  SyncStateCode(int value) {
    mValue = value;
  }

  /**
   * Steps a code down by one, so AWAITING_SYNC (1) becomes SYNCED (0) and SYNCED becomes
   * SYNC_ERROR (-1); values below -1 are not clamped. Null yields SYNCED (0).
   */
  @NonNull
  public static Integer previousValue(Integer value) {
    if (value != null) {
      return value - 1;
    } else {
      return SYNCED.getValue();
    }
  }

  public static SyncStateCode fromSyncStatus(SyncStatus syncStatus) {
    SyncStateCode syncStateCode;
    // Every status other than SYNCED and SYNC_ERROR, including CANCELED and NOT_SYNCED, counts as
    // an unsynced modification.
    switch (syncStatus) {
      case SYNCED:
        syncStateCode = SYNCED;
        break;
      case SYNC_ERROR:
        syncStateCode = SYNC_ERROR;
        break;
      default:
        syncStateCode = AWAITING_SYNC;
    }
    return syncStateCode;
  }

  /**
   * A null code is treated as an error, while any unknown integer such as 5 is treated as awaiting
   * sync.
   */
  public static SyncStateCode fromValue(Integer value) {
    if (value == null){
      return SyncStateCode.SYNC_ERROR;
    }
    for (final SyncStateCode syncStateCode : SyncStateCode.values()) {
      // Auto-unboxes value to int, so this compares numbers, not Integer identity.
      if (value == syncStateCode.getValue()) {
        return syncStateCode;
      }
    }
    return SyncStateCode.AWAITING_SYNC;
  }

  public int getValue() {
    return mValue;
  }
}
