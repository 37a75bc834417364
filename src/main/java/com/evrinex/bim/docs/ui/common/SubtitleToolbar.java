/*
 * Applies a bold font to the inherited title view. The parent's attach step runs first, because it
 * is what looks up titleView.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.FontUtil;

/**
 * DynamicTitleSizeToolbar with a bold title font.
 */
public class SubtitleToolbar extends DynamicTitleSizeToolbar {

  public SubtitleToolbar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Set bold font.
    FontUtil.setFont(titleView, "fonts/ArtifaktElementBold.ttf");
  }
}
