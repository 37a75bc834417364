/*
 * Attribute list fragment for nested lists. onCreate injects dependencies through the activity
 * component, and createAdapter binds an IssueAttributeListAdapter to this fragment. The viewCache
 * map is emptied both in createFragment and when the view is destroyed.
 */
package com.evrinex.bim.docs.issue.list.view.nested;

import android.os.Bundle;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that displays issue attributes in Nested List format.
 */
public final class IssueNestedListFragment
    extends NestedSingleSelectionFragmentBase<NestedSingleSelectionPresenter> {

  private HashMap viewCache;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectIssueNestedListFragment(this);
  }

  @Override
  protected @NotNull IssueAttributeListAdapter createAdapter() {
    return new IssueAttributeListAdapter(this);
  }

  @Override
  public void createFragment() {
    clearFindViewByIdCache();
  }

  public void clearFindViewByIdCache() {
    HashMap result = this.viewCache;
    // The map may never have been created, so a null map is skipped; clearing keeps the map object
    // for reuse.
    if (result != null) {
      result.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the base teardown so no cached entry outlives the destroyed view.
    clearFindViewByIdCache();
  }

}
