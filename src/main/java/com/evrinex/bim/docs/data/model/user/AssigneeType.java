/*
 * Enumerates the three kinds of assignee. Each carries a lowercase name used for lookup, an
 * integer type code and a string resource for its plural label.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum AssigneeType {
  /**
   * The integer code is not the ordinal: ROLE is declared second but has code 3.
   */
  USER("user", 1, R.string.users),
  ROLE("role", 3, R.string.roles),
  COMPANY("company", 2, R.string.companies);

  private final String mName;
  private final int mType;
  @StringRes
  private final int mStringResId;

  AssigneeType(String name, int type, @StringRes int stringResId) {
    mName = name;
    mType = type;
    mStringResId = stringResId;
  }

  /**
   * Compares name, case-sensitively, against each constant's name. A miss, including a null name,
   * logs an error and returns null, so callers must handle null.
   */
  @Nullable
  public static AssigneeType fromName(String name) {
    for (AssigneeType assigneeType : AssigneeType.values()) {
      if (assigneeType.getName().equals(name)) {
        return assigneeType;
      }
    }
    timber.log.Timber.e("Type %s is not an assignee type.", name);
    return null;
  }

  public boolean isUser() {
    return USER.equals(this);
  }

  @StringRes
  public int getStringResId() {
    return mStringResId;
  }

  public int getType() {
    return mType;
  }

  @NonNull
  public String getName() {
    return mName;
  }

  /** The type's name, e.g. "user". */
  public String getCode() {
    return mName;
  }
}
