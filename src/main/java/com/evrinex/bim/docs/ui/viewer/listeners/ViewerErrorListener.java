/*
 * Passes each viewer error message and its error code unchanged to the presenter's onViewerError,
 * with no filtering or logging here.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.control.ErrorHandler;

public class ViewerErrorListener implements ErrorHandler.ErrorListener {
  private ViewerMarkupPresenter viewer;

  public ViewerErrorListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void onError(String s, ErrorHandler.ErrorCodes errorCodes) {
    viewer.onViewerError(s, errorCodes);
  }
}
