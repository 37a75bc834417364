/*
 * A Func1 bound to one DataMigrationManager, a list and a MigrationType. When called with a
 * Boolean it passes all four to removeMigration and returns the Boolean unchanged for the next Rx
 * step.
 */
package com.evrinex.bim.docs.loader;

import java.util.List;

import rx.functions.Func1;

public final class LoaderResultAction
    implements Func1 {

  public final DataMigrationManager loader;
  public final List data;
  public final DataMigrationManager.MigrationType onStart;

  public LoaderResultAction(DataMigrationManager loader, List data, DataMigrationManager.MigrationType mode) {
    this.loader = loader;
    this.data = data;
    this.onStart = mode;
  }

  @Override
  public Object call(Object arg) {
    DataMigrationManager loader = this.loader;
    List data = this.data;
    DataMigrationManager.MigrationType mode = this.onStart;
    Boolean t = (Boolean) arg;
    loader.removeMigration(data, mode, t);
    return t;
  }
}
