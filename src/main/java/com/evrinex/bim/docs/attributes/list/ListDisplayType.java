package com.evrinex.bim.docs.attributes.list;

/**
 * Enum to define the type of list to be shown.
 *
 */
public enum ListDisplayType {
  /**
   * FLAT LIST
   */
  List,

  /**
   * NESTED LIST
   */
  NestedList
}
