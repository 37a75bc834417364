package com.evrinex.bim.docs.ui.common.pointrole;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View that can mark one role as checked.
 */
public interface RoleView extends MvpView {

  /**
   * Highlights a role from RoleFragment.
   *
   * @param value - the role to highlight
   */
  void highlightRole(String value);

}
