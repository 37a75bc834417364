package com.evrinex.bim;

import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupSessionState;

import javax.inject.Provider;

public final class MarkupActionPresenter_Factory implements Provider {
  /**
   * Builds the presenter directly from its two dependencies.
   */
  public static MarkupActionPresenter newInstance(MarkupPermissionHelper markupPermissions, MarkupSessionState viewerEvents) {
    return new MarkupActionPresenter(markupPermissions, viewerEvents);
  }
}
