/*
 * Stateless Func1 passing each Boolean to DataMigrationManager.setBoolean and returning it
 * unchanged; non-Boolean input throws ClassCastException.
 */
package com.evrinex.bim.docs.loader;

import rx.functions.Func1;

public final class BooleanSetAction
    implements Func1 {

  public static final BooleanSetAction INSTANCE = new BooleanSetAction();

  private BooleanSetAction() {
  }

  @Override
  public Object call(Object t1) {
    Boolean t = (Boolean) t1;
    DataMigrationManager.setBoolean(t);
    return t;
  }
}
