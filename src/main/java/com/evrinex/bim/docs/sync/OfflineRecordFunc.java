package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import n.o.e_2;

/**
 * Stateless, so one shared instance serves every caller; it records the file and passes the same
 * record on unchanged.
 */
public final class OfflineRecordFunc implements e_2<OfflineFilesRecordEntity, OfflineFilesRecordEntity> {

	public static final OfflineRecordFunc INSTANCE = new OfflineRecordFunc();

	private OfflineRecordFunc() {
	}

	@Override
	public final OfflineFilesRecordEntity call(OfflineFilesRecordEntity record) {
		OfflineFilesManager.recordOfflineFile(record);
		return record;
	}
}
