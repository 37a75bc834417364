/*
 * Logs selection callbacks from the viewer's selection functionality and passes every
 * part-selection change, whether cleared or not, to the presenter's loadModelParts.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;

import timber.log.Timber;

public class ViewerSelectionListener implements SelectionFunctionality.SelectionListener {
  private ViewerMarkupPresenter viewer;

  public ViewerSelectionListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void getSelectionCallback(Long[] strings) {
    // The array must be non-null because its length is read, and only its first id is logged.
    Timber.d("LMV selection callback [%d]: %s", strings.length, strings.length != 0 ? strings[0] : null);
  }

  @Override
  public void onSelectionChanged(long[] parts) {
    // An empty or missing array means the selection was cleared.
    if (parts == null || parts.length == 0) {
      Timber.d("LMV cleared part selection");
    } else {
      Timber.d("LMV selection changed [%d]: %s", parts.length, parts[0]);
    }

    viewer.loadModelParts(parts);
  }
}
