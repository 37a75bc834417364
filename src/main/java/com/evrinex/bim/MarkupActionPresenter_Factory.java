/*
 * Supplies MarkupActionPresenter instances for dependency injection. The factory holds providers
 * for the permission helper and the session state. On each get() it asks both providers for a
 * value and passes the values to the presenter constructor. create builds the factory from the two
 * providers. newInstance builds a presenter straight from ready values, and it reaches the
 * package-private constructor because it sits in the same package.
 */
package com.evrinex.bim;

import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupSessionState;

import javax.inject.Provider;

public final class MarkupActionPresenter_Factory implements Provider<MarkupActionPresenter> {
  private final Provider<MarkupPermissionHelper> markupPermissionsProvider;

  private final Provider<MarkupSessionState> markupSessionStateProvider;

  public MarkupActionPresenter_Factory(Provider<MarkupPermissionHelper> markupPermissionsProvider,
      Provider<MarkupSessionState> markupSessionStateProvider) {
    this.markupPermissionsProvider = markupPermissionsProvider;
    this.markupSessionStateProvider = markupSessionStateProvider;
  }

  @Override
  public MarkupActionPresenter get() {
    // Both providers are queried on every call, so whether instances are shared depends on the
    // providers.
    return newInstance(markupPermissionsProvider.get(), markupSessionStateProvider.get());
  }

  public static MarkupActionPresenter_Factory create(
      Provider<MarkupPermissionHelper> markupPermissionsProvider,
      Provider<MarkupSessionState> markupSessionStateProvider) {
    return new MarkupActionPresenter_Factory(markupPermissionsProvider, markupSessionStateProvider);
  }

  public static MarkupActionPresenter newInstance(MarkupPermissionHelper markupPermissions, MarkupSessionState markupSessionState) {
    return new MarkupActionPresenter(markupPermissions, markupSessionState);
  }
}
