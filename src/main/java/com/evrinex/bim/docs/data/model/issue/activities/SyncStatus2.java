/*
 * Maps stored sync-state strings to enum constants, and getValue maps them back.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import app.logging.Logger;

public enum SyncStatus2 {
  EXISTS_LOCALLY("exists_locally"),
  EXISTING("existing"),
  DELETED_LOCALLY("deleted_locally"),
  DELETION_ON_SERVER_FAILED("deletion_on_server_failed");

  private String mValue;

  SyncStatus2(String value) {
    mValue = value;
  }

  public static SyncStatus2 fromValue(final String value) {
    for (SyncStatus2 i : values()) {
      if (i.mValue.equals(value)) {
        return i;
      }
    }
    // Unknown or null input logs a warning and returns EXISTING rather than throwing. For example,
    // "pending" yields EXISTING.
    Logger.w("Didn't find the status %s, returning default value EXISTING", value);
    return EXISTING;
  }

  public String getValue() {
    return mValue;
  }
}
