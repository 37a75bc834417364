package com.evrinex.bim.docs.ui.checklists.main;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Hosts the checklists toolbar; the toolbar field is filled by its generated view binding, not in
 * this class.
 */
public class ChecklistsMainFragment extends ToolbarContainerFragment implements BackPressHandler {
  @BindView(R.id.toolbar) Toolbar mToolbar;

  /**
   * Nothing of its own to close: the back press goes on to the host.
   */
  @Override
  public boolean handleBackPress(boolean fromNavBarBackPress) {
    return false;
  }
}
