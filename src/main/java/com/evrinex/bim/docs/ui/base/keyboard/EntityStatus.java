/*
 * Two states, open or closed, used as the value of StatusPresenter.
 */
package com.evrinex.bim.docs.ui.base.keyboard;

public enum EntityStatus {
  OPEN, CLOSED;
}
