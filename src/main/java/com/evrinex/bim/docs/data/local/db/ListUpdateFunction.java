/*
 * RxJava function that has the held DatabaseHelper merge each emitted list into the stored
 * existing list, then emits the existing list, not the input.
 */
package com.evrinex.bim.docs.data.local.db;

import java.util.List;

import rx.functions.Func1;

public final class ListUpdateFunction implements Func1<List, List> {
  public final DatabaseHelper mDb;
  public final List             mExisting;

  public ListUpdateFunction(final DatabaseHelper database, final List existing) {
    mDb = database;
    mExisting = existing;
  }

  @Override
  public List call(final List items) {
    mDb.mergeLists(mExisting, items);
    return mExisting;
  }
}
