package com.evrinex.bim.docs.sync;

import n.o.e_2;

/**
 * Saves the given token and returns the held stream.
 */
public final class ErrorMessageAction implements e_2 {

  public final n.e_2 subscriber;

  public ErrorMessageAction(n.e_2 subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final Object call(Object o) {
    AuthTokenManager.saveToken(subscriber, (String) o);
    return subscriber;
  }
}
