package com.evrinex.bim.docs.data.model.action.enums;

/**
 * <p>
 *   The enumeration representing the state of a sync request
 * </p>
 */
public enum SyncState {

  IDLE("idle"),
  IN_PROGRESS("in_progress"),
  ERROR("error");

  private final String mValue;

  SyncState(final String value) {
    mValue = value;
  }

  /**
   * The lowercase string form of the state; IDLE gives "idle".
   */
  public String getValue() {
    return mValue;
  }
}
