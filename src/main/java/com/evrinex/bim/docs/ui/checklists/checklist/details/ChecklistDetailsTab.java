/*
 * Lists the checklist details tabs, each with a pager position, fragment class name and title
 * string. The pager adapter builds its pages and titles from these.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim360.docs.layout.R;

public enum ChecklistDetailsTab {

  OVERVIEW(0, ChecklistOverviewFragment.class.getName(), R.string.overview),
  ITEMS(1, ChecklistItemsFragment.class.getName(), R.string.items),
  ;

  /**
   * Scans values in order. A position with no matching tab, such as 5 or -1, yields OVERVIEW
   * rather than null.
   */
  public static ChecklistDetailsTab fromPosition(int position) {
    for (ChecklistDetailsTab section : values()) {
      if (position == section.getPosition()) {
        return section;
      }
    }
    return ChecklistDetailsTab.OVERVIEW;
  }

  private final int id;
  private final String className;
  @StringRes
  private final int titleRes;

  ChecklistDetailsTab(final int id, final String className, @StringRes final int titleRes) {
    this.id = id;
    this.className = className;
    this.titleRes = titleRes;
  }

  public Fragment createFragment(Context context) {
    // Creates the fragment reflectively from its class name, so each tab class needs a public
    // no-argument constructor.
    return Fragment.instantiate(context, className);
  }

  public int getTitleRes() {
    return titleRes;
  }

  /**
   * Returns the id given in the constructor, which is used as the pager index.
   */
  public int getPosition() {
    return id;
  }

}
