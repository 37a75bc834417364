/*
 * Stateless Func1 shared through INSTANCE, with a private constructor, that passes each record to
 * FolderSyncRepository.access$3700 and emits the same record.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

public final class OfflineRecordFunc implements Func1<OfflineFilesRecordEntity, OfflineFilesRecordEntity> {

	public static final OfflineRecordFunc INSTANCE = new OfflineRecordFunc();

	private OfflineRecordFunc() {
	}

	@Override
	public final OfflineFilesRecordEntity call(OfflineFilesRecordEntity record) {
		FolderSyncRepository.access$3700(record);
		return record;
	}
}
