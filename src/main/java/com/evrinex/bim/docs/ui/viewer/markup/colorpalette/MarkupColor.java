/*
 * Enumerates the markup palette colors. Each one ties an index into the viewer_markup_brush_colors
 * array to a border color, droplet and text-size drawables, a tint flag and a bridge stroke Color.
 * getRank orders items by that index. resolveColor turns the index into an ARGB value from the
 * array. The presenter lists these values in declaration order to build the palette.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.tools.MarkupTool.Color;

import timber.log.Timber;

public enum MarkupColor implements SelectableItem.Rankable {
  /**
   * The two-argument constants use the no-border color, the plain droplet, the default text-size
   * icon and tinting enabled.
   */
  RED(0, Color.RED),
  BLACK(1, Color.BLACK),
  ORANGE(2, Color.ORANGE),
  YELLOW(3, Color.YELLOW),
  PINK(4, Color.PINK),
  GREEN(5, Color.GREEN),
  /**
   * TRANSPARENT and WHITE instead use the visible border color, their own droplet and text-size
   * drawables, and no tinting.
   */
  TRANSPARENT(6,
      R.color.viewer_markup_border_color,
      R.drawable.viewer_markup_droplet_transparent,
      R.drawable.ic_text_size,
      false,
      Color.NO_COLOR),
  WHITE(7,
      R.color.viewer_markup_border_color,
      R.drawable.viewer_markup_droplet_white,
      R.drawable.ic_text_size_white,
      false,
      Color.WHITE),
  CYAN(8, Color.CYAN),
  BLUE(9, Color.BLUE),
  PURPLE(10, Color.PURPLE);

  @ArrayRes private final int mColorArray;
  private final int mColorIndex;
  @ColorRes private final int mBorderColor;
  @DrawableRes private final int mDropletRes;
  @DrawableRes private final int mTextSizeRes;
  private final boolean mApplyTint;
  private com.evrinex.lmv.bridge.tools.MarkupTool.Color mStrokeColor;

  MarkupColor(int colorIndex, @ColorRes int borderColor, @DrawableRes int dropletRes,
      @DrawableRes int textSizeRes, boolean applyTint, Color strokeColor) {
    // All constants read the same array; only mColorIndex differs.
    mColorArray = R.array.viewer_markup_brush_colors;
    mColorIndex = colorIndex;
    mBorderColor = borderColor;
    mDropletRes = dropletRes;
    mTextSizeRes = textSizeRes;
    mApplyTint = applyTint;
    mStrokeColor = strokeColor;
  }

  MarkupColor(int colorIndex, Color strokeColor) {
    this(colorIndex, R.color.viewer_markup_no_border_color, R.drawable.viewer_markup_droplet,
        R.drawable.ic_text_size, true, strokeColor);
  }

  @Override
  public int getRank() {
    return getColorIndex();
  }

  public boolean isApplyTint() {
    return mApplyTint;
  }

  /**
   * @return the border color resource id
   */
  @ColorRes
  public int getBorderColor() {
    return mBorderColor;
  }

  /**
   * @param resources the resources of the app
   * @return the int color value from the colors array
   */
  public int resolveColor(Resources resources) {
    final TypedArray colorArray = resources.obtainTypedArray(mColorArray);
    // Integer.MAX_VALUE, which is 0x7FFFFFFF, is the default returned for a missing entry. A real
    // color with exactly that value would also be treated as missing.
    int resolvedColor = colorArray.getColor(getColorIndex(), Integer.MAX_VALUE);
    if (resolvedColor == Integer.MAX_VALUE) {
      Timber.e("Unknown color set in MarkupColor for enum item %s, please set the correct array and index", this);
      resolvedColor = 0;
    }
    // The TypedArray must be recycled after reading; this runs on both the found and the missing
    // path.
    colorArray.recycle();
    return resolvedColor;
  }

  /**
   * @return the droplet resource id
   */
  @DrawableRes public int getDropletRes() {
    return mDropletRes;
  }

  /**
   * @return the text size resource id
   */
  @DrawableRes
  public int getTextSizeRes() {
    return mTextSizeRes;
  }

  /**
   * @return the index of the color in the colors array
   */
  public int getColorIndex() {
    return mColorIndex;
  }

  /**
   * @return the stroke color
   */
  public Color getStrokeColor() {
    return mStrokeColor;
  }
}
