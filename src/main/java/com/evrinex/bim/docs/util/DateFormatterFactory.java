/*
 * Supplies DateFormatter objects through the javax.inject Provider interface. Each get() call asks
 * the wrapped provider for a Context and builds a new formatter, so no formatter is cached or
 * shared between callers.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;

import javax.inject.Provider;

public final class DateFormatterFactory implements Provider<DateFormatter> {
  private final Provider<Context> contextProvider;

  public DateFormatterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DateFormatterFactory create(Provider<Context> contextProvider) {
    return new DateFormatterFactory(contextProvider);
  }

  public static DateFormatter newInstance(Context context) {
    return new DateFormatter(context);
  }

  @Override
  public DateFormatter get() {
    return newInstance(contextProvider.get());
  }
}
