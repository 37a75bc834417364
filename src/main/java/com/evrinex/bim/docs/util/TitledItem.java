package com.evrinex.bim.docs.util;

import org.jetbrains.annotations.NotNull;

/*
 * Implemented by any items with a "title"
 */
public interface TitledItem {

  /**
   * Implementations must never return null.
   */
  @NotNull
  String getTitle();
}
