/*
 * Contract for bar items; getOrder decides their position when ItemHolder lists are sorted.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

public interface SortableItem {
  Integer getOrder();

  ItemType getType();
}
