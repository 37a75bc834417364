package com.evrinex.bim.docs.ui.checklists.template.item;

// Callback that receives a boolean result.
public interface ValueCallback {

  /**
   * The presenter passes true here when the trimmed description is empty.
   */
  void onResult(boolean result);
}
