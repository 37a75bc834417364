/*
 * Names what started a sync, with a string key and a flag for whether that sync may run over
 * cellular data. fromValue maps a key back and returns null if none matches.
 */
package com.evrinex.bim.docs.data.model.action.enums;

/**
 * <p>
 * The enumeration representing when the sync is triggered
 * </p>
 */
public enum SyncTrigger {

  IMMEDIATE_SYNC("immediate_sync", true),
  UPDATE("update", true),
  CREATE("create", true),
  SYNC("sync", true),
  /**
   * The only trigger whose cellular flag is false, so getAllowSyncOnCellularData returns false for
   * it.
   */
  BACKGROUND_SYNC("background_sync", false);

  private final String mValue;
  private final boolean mAllowSyncOnCellularData;

  SyncTrigger(final String value, boolean allowSyncOnCellularData) {
    mValue = value;
    mAllowSyncOnCellularData = allowSyncOnCellularData;
  }

  public static SyncTrigger fromValue(final String value) {
    for (final SyncTrigger syncTrigger : SyncTrigger.values()) {
      if (syncTrigger.getValue().equals(value)) {
        return syncTrigger;
      }
    }
    return null;
  }

  public String getValue() {
    return mValue;
  }

  public boolean getAllowSyncOnCellularData() {
    return mAllowSyncOnCellularData;
  }
}
