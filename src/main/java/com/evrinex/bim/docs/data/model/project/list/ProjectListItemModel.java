/*
 * Common contract for project list entries: each reports its kind of entry and its group.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public interface ProjectListItemModel {
  @NonNull
  ProjectListItemType type();

  @NonNull
  ProjectListGroup getGroup();

  enum ProjectListItemType {
    PROJECT_ENTITY,
    INITIAL_CHARACTER,
    PROJECT_GROUP_TITLE;

    /**
     * Maps back through declaration order, so 0 gives PROJECT_ENTITY and 2 gives
     * PROJECT_GROUP_TITLE. Values outside 0 to 2 throw ArrayIndexOutOfBoundsException, and
     * reordering the constants changes the mapping.
     */
    public static ProjectListItemType fromOrdinal(int ordinal) {
      return values()[ordinal];
    }
  }

  enum ProjectListGroup {
    RECENT_PROJECTS(R.string.recent),
    ALL_PROJECTS(R.string.all);

    @StringRes
    private final int mTitleResId;

    ProjectListGroup(@StringRes int titleResId) {
      mTitleResId = titleResId;
    }

    @StringRes
    public int getTitleResId() {
      return mTitleResId;
    }
  }
}
