/*
 * Hands each sync flag to SyncStateDispatcher.onSyncStateChanged and returns that same flag,
 * through one shared instance.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class BooleanNoOpCallback implements Func1<Boolean, Boolean> {

  /**
   * Shared instance of the callback
   */
  public static final BooleanNoOpCallback INSTANCE = new BooleanNoOpCallback();

  private BooleanNoOpCallback() {
  }

  @Override
  public Boolean call(Boolean aBoolean) {
    SyncStateDispatcher.onSyncStateChanged(aBoolean);
    return aBoolean;
  }
}
