/*
 * Settings carried by a style entry. Each short constructor fills one subset and leaves the rest
 * null: color with brush size for lines, color with brush size and text size for text, and color
 * with opacity for fill. Which getters return values therefore depends on the constructor used.
 * getRank always returns 0, so options never rank differently.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.util.SelectableItem;

public class ToolOptions implements SelectableItem.Rankable {
  private MarkupColor mMarkupColor;
  private BrushSize mBrushSize;
  private TextSize mTextSize;
  private FillOpacity mFillOpacity;

  /**
   * All fields are assigned only here; the other constructors delegate to this one, passing null
   * for the values they omit.
   */
  public ToolOptions(MarkupColor color, BrushSize brushSize, TextSize textSize, FillOpacity fillOpacity) {
    mMarkupColor = color;
    mBrushSize = brushSize;
    mTextSize = textSize;
    mFillOpacity = fillOpacity;
  }

  public ToolOptions(MarkupColor color, BrushSize brushSize, TextSize textSize) {
    this(color, brushSize, textSize, null);
  }

  public ToolOptions(MarkupColor color, BrushSize brushSize) {
    this(color, brushSize, null, null);
  }

  public ToolOptions(MarkupColor color, FillOpacity fillOpacity) {
    this(color, null, null, fillOpacity);
  }

  public BrushSize getBrushSize() {
    return mBrushSize;
  }

  public FillOpacity getFillOpacity() {
    return mFillOpacity;
  }

  public MarkupColor getMarkupColor() {
    return mMarkupColor;
  }

  public TextSize getTextSize() {
    return mTextSize;
  }

  @Override
  public int getRank() {
    return 0;
  }
}
