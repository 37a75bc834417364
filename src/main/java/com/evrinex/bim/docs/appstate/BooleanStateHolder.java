/*
 * Holds a boolean state that starts true, replays its latest value to each new subscriber, and
 * returns to true on clear, as AppStateManager does on page switches.
 */
package com.evrinex.bim.docs.appstate;

import rx.Observable;

public class BooleanStateHolder implements Clearable {

  private final rx.subjects.BehaviorSubject<Boolean> stateSubject;

  public BooleanStateHolder() {
    this.stateSubject = rx.subjects.BehaviorSubject.create(true);
  }

  @Override
  public void clear() {
    setState(true);
  }

  public Observable<Boolean> observeState() {
    return stateSubject;
  }

  public void setState(final boolean state) {
    stateSubject.onNext(state);
  }
}
