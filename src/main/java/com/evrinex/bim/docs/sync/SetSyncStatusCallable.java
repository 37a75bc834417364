/*
 * Callable that FileDownloader.setRecordStatus wraps in Observable.fromCallable. On subscription
 * it writes the held status for the held record through updateRecordStatus and returns the same
 * record object it was given. Errors thrown by that write reach the subscriber as onError.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import java.util.concurrent.Callable;

public final class SetSyncStatusCallable implements Callable<OfflineFilesRecordEntity> {

	public final SyncStatus status;

	public final OfflineFilesRecordEntity entity;

	public final FileDownloader downloader;

	public SetSyncStatusCallable(FileDownloader downloader, OfflineFilesRecordEntity entity,
								 SyncStatus status) {
		this.downloader = downloader;
		this.entity = entity;
		this.status = status;
	}

	@Override
	public final OfflineFilesRecordEntity call() {
		downloader.updateRecordStatus(entity, status);
		return entity;
	}
}
