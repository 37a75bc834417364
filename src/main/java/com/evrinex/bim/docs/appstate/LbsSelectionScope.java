/*
 * Makes each holder this cache creates a new LbsSelectionHolder with its own loader.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

public class LbsSelectionScope extends ModeCache<LbsEntity, LbsSelectionHolder> {

  @Override
  protected LbsSelectionHolder create() {
    return new LbsSelectionHolder();
  }

}
