/*
 * Dagger factory that builds a new LoggingInitializer on each get call, from the context its
 * provider returns at that moment. create wraps the provider for the graph, and newInstance builds
 * directly from a context already in hand.
 */
package com.evrinex.bim.docs.domain.managers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoggingInitializer_Factory implements Factory<LoggingInitializer> {
  private final Provider<Context> contextProvider;

  public LoggingInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggingInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static LoggingInitializer_Factory create(Provider<Context> contextProvider) {
    return new LoggingInitializer_Factory(contextProvider);
  }

  public static LoggingInitializer newInstance(Context context) {
    return new LoggingInitializer(context);
  }
}
