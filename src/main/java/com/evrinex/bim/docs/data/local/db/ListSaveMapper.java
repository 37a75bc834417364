package com.evrinex.bim.docs.data.local.db;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Mapper to handle save of a {@link List} of models
 */
public final class ListSaveMapper implements Function<List<?>, List<?>> {
  private ListSaveMapper() { }

  public static final ListSaveMapper INSTANCE = new ListSaveMapper();

  @Override
  public List<?> apply(final List<?> items) throws Exception {
    // Saves the list, then returns the same list unchanged downstream.
    DatabaseHelper.saveList(items);
    return items;
  }
}
