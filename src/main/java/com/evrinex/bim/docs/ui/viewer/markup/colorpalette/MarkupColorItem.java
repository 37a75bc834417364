package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import com.evrinex.bim.docs.util.SelectableItem;

/**
 * Palette entry pairing a color with whether it is the current selection.
 */
public class MarkupColorItem extends SelectableItem<MarkupColor> {

  /**
   * @param item an enum item for a MarkupColor
   * @param selected a boolean for what state the color is set to
   */
  public MarkupColorItem(MarkupColor item, boolean selected) {
    super(item, selected);
  }

  /**
   * @return the item's color.
   */
  public MarkupColor getColor() {
    return getItem();
  }
}
