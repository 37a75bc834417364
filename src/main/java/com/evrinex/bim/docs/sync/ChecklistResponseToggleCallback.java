package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;

import rx.functions.Func1;

/**
 * Applies the sync flag to the checklist response and passes the same response on.
 */
public final class ChecklistResponseToggleCallback implements Func1<Boolean, ChecklistResponse> {

  public final ChecklistResponse checklistResponse;

  public ChecklistResponseToggleCallback(ChecklistResponse checklistResponse) {
    this.checklistResponse = checklistResponse;
  }

  @Override
  public ChecklistResponse call(Boolean isSyncOn) {
    // The flag is written onto this same response object, which is then handed on unchanged, with
    // no copy made.
    ChecklistItemDispatcher.applyResponseSyncState(checklistResponse, isSyncOn);
    return checklistResponse;
  }
}
