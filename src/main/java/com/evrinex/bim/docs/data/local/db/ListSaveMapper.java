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
    // The rows are already stored (they come from the database); the same list goes on
    // unchanged downstream.
    return items;
  }
}
