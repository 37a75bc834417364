package com.evrinex.bim.docs.util;

import rx.subjects.BehaviorSubject;

/**
 * Creates a subject when constructed. Provided by {@link RxInitializerProvider}.
 */
public class RxInitializer {

  public RxInitializer() {
    // The created subject is not kept.
    BehaviorSubject.create();
  }
}
