/*
 * Stateless mapping step shared through the single instance field. It passes each record to
 * FolderSyncRepository.access$3800 and then emits that same record.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

public final class OfflineRecordFunc2 implements Func1<OfflineFilesRecordEntity, OfflineFilesRecordEntity> {

  // Do not instantiate this.
  private OfflineRecordFunc2() {
  }

  public static final OfflineRecordFunc2 instance = new OfflineRecordFunc2();

  @Override
  public OfflineFilesRecordEntity call(OfflineFilesRecordEntity record) {
    FolderSyncRepository.access$3800(record);
    return record;
  }
}
