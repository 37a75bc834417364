/*
 * Header entry naming the chosen tool in SINGLE_TOOL mode. It is always selected, carries no color
 * or brush size, and inherits ToolItem's order of 100 plus rank.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolKind;

public class SingleToolItem extends ToolItem {
  public SingleToolItem(MarkupToolKind item) {
    super(item, true);
  }

  @Override
  public ItemType getType() {
    return ItemType.MARKUP_TOOL;
  }

  /**
   * Adds to ToolItem equality the requirement that the other object is also a SingleToolItem.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof SingleToolItem && super.equals(obj);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Reports SINGLE_TOOL, where ToolItem reports TOOL_LIST.
   */
  @Override
  public MarkupState.MarkupMode getMode() {
    return MarkupState.MarkupMode.SINGLE_TOOL;
  }
}
