package com.evrinex.bim;

import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupSessionState;

import javax.inject.Provider;

public final class MarkupActionPresenter_Factory implements Provider<MarkupActionPresenter> {
  private final Provider<MarkupPermissionHelper> markupPermissionsProvider;

  private final Provider<MarkupSessionState> viewerEventsProvider;

  public MarkupActionPresenter_Factory(Provider<MarkupPermissionHelper> markupPermissionsProvider,
      Provider<MarkupSessionState> viewerEventsProvider) {
    this.markupPermissionsProvider = markupPermissionsProvider;
    this.viewerEventsProvider = viewerEventsProvider;
  }

  @Override
  public MarkupActionPresenter get() {
    return newInstance(markupPermissionsProvider.get(), viewerEventsProvider.get());
  }

  public static MarkupActionPresenter_Factory create(
      Provider<MarkupPermissionHelper> markupPermissionsProvider,
      Provider<MarkupSessionState> viewerEventsProvider) {
    return new MarkupActionPresenter_Factory(markupPermissionsProvider, viewerEventsProvider);
  }

  /**
   * Builds the presenter directly from its two dependencies.
   */
  public static MarkupActionPresenter newInstance(MarkupPermissionHelper markupPermissions, MarkupSessionState viewerEvents) {
    return new MarkupActionPresenter(markupPermissions, viewerEvents);
  }
}
