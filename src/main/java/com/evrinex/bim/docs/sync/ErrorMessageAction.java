package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

/**
 * Saves the given token and returns the held stream.
 */
public final class ErrorMessageAction implements Func1 {

  public final rx.Observable subscriber;

  public ErrorMessageAction(rx.Observable subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final Object call(Object o) {
    SessionManager.saveToken(subscriber, (String) o);
    return subscriber;
  }
}
