/*
 * Bar entry for the line style, wrapping ToolOptions built from stroke color and brush size. Its
 * order is fixed at 300, placing it after text and before fill.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.util.SelectableItem;

public class LineItem extends SelectableItem<ToolOptions> implements SortableItem {

  public LineItem(ToolOptions lineOptions, boolean selected) {
    super(lineOptions, selected);
  }

  @Override
  public Integer getOrder() {
    return this.getType().getId();
  }

  @Override
  public ItemType getType() {
    return ItemType.LINE;
  }

  /**
   * Reads from the wrapped options; this is null if those were built without a brush size.
   */
  public BrushSize getBrushSize() {
    return getItem().getBrushSize();
  }

  public MarkupColor getMarkupColor() {
    return getItem().getMarkupColor();
  }
}
