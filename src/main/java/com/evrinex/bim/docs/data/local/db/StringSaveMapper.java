/*
 * Singleton RxJava mapper that saves each emitted string through DatabaseHelper.saveString, then
 * passes the same string downstream unchanged.
 */
package com.evrinex.bim.docs.data.local.db;

import io.reactivex.functions.Function;

/**
 * Mapper to handle save of a {@link String}
 */
public final class StringSaveMapper implements Function<String, String> {
  private StringSaveMapper() {
  }

  public static final StringSaveMapper INSTANCE = new StringSaveMapper();

  @Override
  public String apply(final String string) throws Exception {
    DatabaseHelper.saveString(string);
    return string;
  }
}
