package com.evrinex.bim.docs.ui.viewer.markup.brush;

import androidx.annotation.DimenRes;

import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim360.docs.layout.R;

/**
 * Markup stroke widths; rank orders them, the width is what the viewer draws with and the dimen
 * sizes the indicator circle.
 */
public enum BrushSize implements SelectableItem.Rankable {
  /**
   * Stroke width doubles at each step: 2, 4, 8. Rank is kept apart from declaration order, so a
   * new size needs its own rank and dimen.
   */
  SMALL(1, 2, R.dimen.markup_brush_indicator_small),
  MEDIUM(2, 4, R.dimen.markup_brush_indicator_medium),
  LARGE(3, 8, R.dimen.markup_brush_indicator_large);

  private final int mRank;
  private final int mStrokeWidth;
  @DimenRes private final int mDimenRes;

  BrushSize(int rank, int strokeWidth, @DimenRes int dimenRes) {
    mRank = rank;
    mStrokeWidth = strokeWidth;
    mDimenRes = dimenRes;
  }

  @Override
  public int getRank() {
    return mRank;
  }

  public int getStrokeWidth() {
    return mStrokeWidth;
  }

  @DimenRes
  public int getDimenRes() {
    return mDimenRes;
  }
}
