/*
 * Kinds of bar entry, with ids 100 apart; item classes use these ids as sort order, which fixes
 * the bar as tool, text, line, fill.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import timber.log.Timber;
public enum ItemType {
  MARKUP_TOOL(100),

  TEXT(200),

  LINE(300),

  FILL(400)
  ;

  private final int mId;

  ItemType(int id) {
    this.mId = id;
  }

  /**
   * Linear search over the constants; an unknown id is logged and yields null.
   */
  public static ItemType fromId(int id) {
    for (ItemType type : values()) {
      if (type.mId == id) {
        return type;
      }
    }
    Timber.e("Unknown markup bar item type with value %s not found", id);
    return null;
  }

  public int getId() {
    return mId;
  }
}
