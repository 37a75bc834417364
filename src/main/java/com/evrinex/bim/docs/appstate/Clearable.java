package com.evrinex.bim.docs.appstate;

/**
 * Implemented by state holders that reset when a main page is left or entered.
 */
public interface Clearable {

  /**
   * Resets the held state to its initial value.
   */
  void clear();
}
