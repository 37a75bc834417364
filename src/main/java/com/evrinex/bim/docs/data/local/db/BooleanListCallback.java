/*
 * RxJava function that hands its stored list and the incoming flag to DatabaseHelper.updateList,
 * then emits that same stored list.
 */
package com.evrinex.bim.docs.data.local.db;

import java.util.List;

import rx.functions.Func1;

public final class BooleanListCallback implements Func1<Boolean, List> {
  public final List mData;

  public BooleanListCallback(final List data) {
    mData = data;
  }

  @Override
  public List call(final Boolean isDeleted) {
    DatabaseHelper.updateList(mData, isDeleted);
    return mData;
  }
}
