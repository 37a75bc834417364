/*
 * Extends IssueListView with a call that shows one nested level: the child items and a header
 * title, which may be null.
 */
package com.evrinex.bim.docs.issue.list.view.nested;

import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.attributes.list.IssueListView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  The {@link IssueListView} used from the {@link IssueNestedListFragment}.
 */
public interface NestedListView extends IssueListView {

  void showNestedList(@NotNull List<ListItem> childItem, @Nullable String headerTitle);
}
