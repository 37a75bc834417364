package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

/**
 * Ignores the finished session refresh and continues with the held access-token stream.
 */
public final class ErrorMessageAction implements Func1 {

  public final rx.Observable subscriber;

  public ErrorMessageAction(rx.Observable subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final Object call(Object o) {
    return subscriber;
  }
}
