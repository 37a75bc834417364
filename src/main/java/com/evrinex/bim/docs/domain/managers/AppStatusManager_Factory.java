/*
 * Builds an AppStatusManager from a Context provider. get asks the provider for a Context on each
 * call and returns a new manager every time; create wraps a provider, and newInstance takes a
 * Context directly.
 */
package com.evrinex.bim.docs.domain.managers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppStatusManager_Factory implements Factory<AppStatusManager> {
  private final Provider<Context> contextProvider;

  public AppStatusManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatusManager get() {
    return newInstance(contextProvider.get());
  }

  public static AppStatusManager_Factory create(Provider<Context> contextProvider) {
    return new AppStatusManager_Factory(contextProvider);
  }

  public static AppStatusManager newInstance(Context context) {
    return new AppStatusManager(context);
  }
}
