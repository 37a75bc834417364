package com.evrinex.bim.docs.ui.common.pointtype;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View that can mark one type as checked.
 */
public interface TypeView extends MvpView {

  /**
   * Highlights a type from TypeFragment.
   *
   * @param value type to highlight
   */
  void highlightType(String value);

}
