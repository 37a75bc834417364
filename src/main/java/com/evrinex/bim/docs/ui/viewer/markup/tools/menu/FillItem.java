/*
 * Bar entry for the fill style, wrapping the ToolOptions that ToolsPresenter builds from fill
 * color and opacity. Its order is fixed at 400, so it sorts after the tool, text and line entries.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.util.SelectableItem;

public class FillItem extends SelectableItem<ToolOptions> implements SortableItem {

  public FillItem(ToolOptions fillOptions, boolean selected) {
    super(fillOptions, selected);
  }

  @Override
  public Integer getOrder() {
    return this.getType().getId();
  }

  @Override
  public ItemType getType() {
    return ItemType.FILL;
  }


  /**
   * Reads from the wrapped options; this is null if those were built without an opacity.
   */
  public FillOpacity getFillOpacity() {
    return getItem().getFillOpacity();
  }

  public MarkupColor getMarkupColor() {
    return getItem().getMarkupColor();
  }
}
