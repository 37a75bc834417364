/*
 * Lists the three kinds of callout target, each with a string value and the drawable shown for its
 * empty state; file and sheet share one icon.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.DrawableRes;

import com.evrinex.bim360.docs.layout.R;

public enum CalloutType {
  CALLOUT_TYPE_FILE("callout_file", R.drawable.ic_file),
  CALLOUT_TYPE_SHEET("callout_sheet", R.drawable.ic_file),
  CALLOUT_TYPE_LINK("callout_link", R.drawable.ic_callout_url);

  private final String mValue;

  @DrawableRes
  private final int mEmptyStateResId;

  CalloutType(String value, int emptyStateResId) {
    mValue = value;
    mEmptyStateResId = emptyStateResId;
  }

  public int getEmptyStateResId() {
    return mEmptyStateResId;
  }
}
