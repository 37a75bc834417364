/*
 * Relays callout tool events to the presenter: loading the tool starts callout loading, and a
 * selected link is opened with its type decoded from Base64 URL form.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.lmv.bridge.tools.CalloutTool;

public class ViewerCalloutListener implements CalloutTool.CalloutListener {
  private ViewerMarkupPresenter viewer;

  public ViewerCalloutListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void onCalloutToolLoaded() {
    viewer.startCalloutLoading();
  }

  @Override
  public void onCalloutLinkSelected(String link, String type, String id, String label) {
    // Only type is decoded; link, id and label pass through unchanged.
    viewer.openCalloutLink(link, AppUtils.decodeBase64Url(type), id, label);
  }
}
