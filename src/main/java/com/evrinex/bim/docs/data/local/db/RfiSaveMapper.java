package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

import rx.functions.Func1;

/**
 * This class is a wrapper for RfiEntity class on Save operation to local DB
 */
public final class RfiSaveMapper implements Func1<RfiEntity, RfiEntity> {
  private RfiSaveMapper() { }

  /**
   * Stateless singleton; saves the RFI and forwards the same object.
   */
  public static final RfiSaveMapper INSTANCE = new RfiSaveMapper();

  @Override
  public RfiEntity call(final RfiEntity RfiEntity) {
    DatabaseHelper.saveRfi(RfiEntity);
    return RfiEntity;
  }
}
