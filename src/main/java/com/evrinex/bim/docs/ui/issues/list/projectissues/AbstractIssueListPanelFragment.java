package com.evrinex.bim.docs.ui.issues.list.projectissues;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Base for issue lists that can open a side detail panel and show the project name as a subtitle.
 */
public abstract class AbstractIssueListPanelFragment<T extends BaseIssueEntity, S extends ToolbarIssueListView<T>>
    extends BaseToolbarIssueListFragment<T, S> implements ToolbarIssueListView<T> {

  @NonNull
  @Override
  public View.OnClickListener createNavigationClickListener() {
    // Off two-panel mode the super listener is used.
    if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
      return super.createNavigationClickListener();
    }
    // In two-panel mode a click on the navigation button opens the detail panel.
    return v -> onPanelButtonClick(v);
  }

  private void onPanelButtonClick(View v) {
    getListPresenter().openDetailPanel();
  }

  @Override
  protected String getSubtitle() {
    // Null until the presenter has received the selected project.
    return getListPresenter().getProjectName();
  }

  /**
   * Called once the project name is known, so the toolbar shows it as subtitle.
   */
  @Override
  public void setUpToolbar() {
    setToolbarAsActionBar();
  }

  /**
   * Must return the presenter that receives openDetailPanel and supplies the project name.
   */
  protected abstract BaseIssueListPresenter<T, S> getListPresenter();
}
