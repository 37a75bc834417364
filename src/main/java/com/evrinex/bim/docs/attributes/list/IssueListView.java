package com.evrinex.bim.docs.attributes.list;

import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The {@link MvpView} used from the issue attributes list.
 */
public interface IssueListView extends MvpView {

  /**
   * Show the list of items.
   *
   * @param listItems list of {@link ListItem}
   */
  void showIssueList(@NotNull List<ListItem> listItems);

  /**
   * Sets the visibility of the loading animation
   *
   * @param loading true to display the loading animation
   */
  void setRefreshing(boolean loading);
}
