package com.evrinex.bim.docs.ui.issues.list.projectissues;

import rx.functions.Func2;

/** Combines a project id with a flag by passing the flag through unchanged. */
public final class PassThroughBooleanFunction implements Func2<String, Boolean, Boolean> {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final PassThroughBooleanFunction INSTANCE = new PassThroughBooleanFunction();

  private PassThroughBooleanFunction() {}

  /**
   * The project id only makes the combination fire when the project changes; the result is always
   * the flag.
   */
  @Override
  public final Boolean call(String s, Boolean aBoolean) {
    return aBoolean;
  }
}
