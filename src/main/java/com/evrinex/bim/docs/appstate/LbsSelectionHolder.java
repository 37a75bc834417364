/*
 * Mirrors every secondary selection into its own LbsEntityLoader.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.ui.lbs.list.LbsEntityLoader;

public class LbsSelectionHolder extends SelectedItemHolder<LbsEntity> {

  private LbsEntityLoader entityList = new LbsEntityLoader();

  public LbsSelectionHolder() {
  }

  public LbsEntityLoader getEntityList() {
    return entityList;
  }

  @Override
  public void setSecondary(LbsEntity secondary) {
    // The subject is updated before the loader; clear() also lands here, so the loader receives
    // null too.
    super.setSecondary(secondary);
    entityList.setValue(secondary);
  }

}
