/*
 * Provider whose get() creates a new AppPreferences from the Context given by the wrapped provider
 * on every call; the static create and providePreferences let wiring code build the factory or the
 * preferences directly.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class ContextPreferencesFactory implements Provider<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ContextPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextPreferencesFactory create(Provider<Context> contextProvider) {
    return new ContextPreferencesFactory(contextProvider);
  }

  public static AppPreferences providePreferences(Context context) {
    return new AppPreferences(context);
  }

  @Override
  public AppPreferences get() {
    return providePreferences(contextProvider.get());
  }
}
