package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evrinex.bim.docs.AttrIds;

/**
 * Custom Tab Layout with a selector to allow custom TabViews.
 */
public class CustomViewTabLayout extends TabLayout {

  // Tab Style
  private int tabStyleResId = 0;

  public CustomViewTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    readAttributes(attrs);
  }

  private void readAttributes(@Nullable AttributeSet attrs) {
    if (attrs != null) {
      // Reads only the first attribute of AttrIds.dimenIds; a missing or zero resource keeps the
      // previous tab style, so 0 always means "no custom style".
      TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
          AttrIds.dimenIds, 0, 0);
      int styleResId = styledAttributes.getResourceId(0, 0);
      if (styleResId != 0) {
        tabStyleResId = styleResId;
      }
      // The TypedArray must be recycled after reading, or it is not returned to the shared pool.
      styledAttributes.recycle();
    }
  }

  /**
   * Override to set a custom TabView.
   *  @param tab The tab we are adding.
   * @param position The position.
   * @param requiresUpdate Whether it requires a state update.
   */
  @Override public void addTab(@NonNull TabLayout.Tab tab, int position,
      boolean requiresUpdate) {
    super.addTab(tab, position, requiresUpdate);
    // The style is applied after the superclass adds the tab, so it acts on a tab already in the
    // layout; with no style read, tabs keep the default look.
    if (tabStyleResId != 0) {
      tab.setCustomView(tabStyleResId);
    }
  }
}
