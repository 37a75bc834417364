/*
 * Stateless Func1 passing each Boolean to DataMigrationManager.logBoolean and returning it
 * unchanged; non-Boolean input throws ClassCastException.
 */
package com.evrinex.bim.docs.loader;

import rx.functions.Func1;

public final class BooleanLogAction
    implements Func1 {

  public static final BooleanLogAction INSTANCE = new BooleanLogAction();

  private BooleanLogAction() {
  }

  @Override
  public Object call(Object t1) {
    Boolean t = (Boolean) t1;
    DataMigrationManager.logBoolean(t);
    return t;
  }
}
