/*
 * Bar entry for the text style, wrapping ToolOptions built from text color, brush size and text
 * size. Its order is fixed at 200, placing it right after the tool entries.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.util.SelectableItem;

public class TextItem extends SelectableItem<ToolOptions> implements SortableItem {

  public TextItem(ToolOptions fillOptions, boolean selected) {
    super(fillOptions, selected);
  }

  @Override
  public Integer getOrder() {
    return this.getType().getId();
  }

  @Override
  public ItemType getType() {
    return ItemType.TEXT;
  }


  public MarkupColor getMarkupColor() {
    return getItem().getMarkupColor();
  }

  /**
   * Reads from the wrapped options; this is null if those were built without a text size.
   */
  public TextSize getTextSize() {
    return getItem().getTextSize();
  }
}
