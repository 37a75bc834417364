package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import androidx.annotation.DimenRes;

import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim360.docs.layout.R;

/**
 * Markup font sizes; rank orders them, the font size is what the viewer writes with and the
 * dimen sizes the preview.
 */
public enum TextSize implements SelectableItem.Rankable {
  /**
   * Font size grows 12, 18, 28. The preview uses the dimen, not the font size, so the two can
   * differ.
   */
  SMALL(1, 12, R.dimen.markup_text_size_small),
  MEDIUM(2, 18, R.dimen.markup_text_size_medium),
  LARGE(3, 28, R.dimen.markup_text_size_large);

  private final int mRank;
  private final int mFontSize;
  @DimenRes private final int mSizeRes;

  TextSize(int rank, int fontSize, @DimenRes int sizeRes) {
    mRank = rank;
    mFontSize = fontSize;
    mSizeRes = sizeRes;
  }

  @Override
  public int getRank() {
    return mRank;
  }

  public int getFontSize() {
    return mFontSize;
  }

  @DimenRes
  public int getSizeRes() {
    return mSizeRes;
  }
}
