package com.evrinex.bim.docs.appstate;

import n.e_2;

/**
 * Holds a boolean state that starts as true and returns to true on clear.
 */
public class BooleanStateHolder implements Clearable {

  private final n.u.a<Boolean> stateSubject;

  public BooleanStateHolder() {
    this.stateSubject = n.u.a.W0(true);
  }

  @Override
  public void clear() {
    setState(true);
  }

  public e_2<Boolean> observeState() {
    // Returns the subject itself, so subscribers get the latest value at once.
    return stateSubject;
  }

  public void setState(final boolean state) {
    stateSubject.onNext(state);
  }
}
