/*
 * Removes issue attachments whose owning issue no longer exists in the local database, deleting
 * both the local file and the attachment row. createCleanupObservable takes each emitted list of
 * all attachments. It keeps those whose issue lookup comes back null, deletes each one and emits
 * whether every deletion succeeded.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;

import java.io.IOException;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class AttachmentCleaner {

	private final DatabaseHelper database;

	public AttachmentCleaner(DatabaseHelper database) {
		this.database = database;
	}

	/**
	 * Blocks the calling thread on the first emission of the lookup by issue id and issue type,
	 * once per attachment. An attachment counts as orphaned only when that emission is null.
	 */
	private boolean isRecordMissing(final IssueAttachment attachment) {
		String issueUrn = attachment.getAttributes().getIssueId();
		IssueType type = attachment.getIssueType();
		BaseIssueEntity existing = database.getIssueByType(issueUrn, type).toBlocking().first();
		return existing == null;
	}

	/**
	 * The return value reflects only the file deletion: it is true when deleteLocalFile did not
	 * throw IOException. The finally block removes the database row on both paths, so a failed
	 * file delete still drops the record. A row removal that reports false is only logged.
	 */
	public static boolean deleteAttachment(final IssueAttachment attachment,
										   final DatabaseHelper database) {
		try {
			DocumentFileUtils.deleteLocalFile(
					attachment.getAttributes().getUrl());
			return true;
		} catch (IOException e) {
			Timber.w(e,
					"Attachment file deletion failed on url: %s",
					attachment.getAttributes().getUrl());
			return false;
		} finally {
			if (!database.deleteIssueAttachment(attachment.getId())) {
				final String record = attachment.getAttributes().getName();
				Timber.w(
						"Attachment entity deletion failed: %s",
						record);
			}
		}
	}

	// Emits true when every orphaned attachment was deleted successfully.
	private Observable<Boolean> buildCleanupPipeline(List<IssueAttachment> attachments) {
		// Orphans map to themselves and others to null, then nulls are dropped. Failures are
		// collected into Timber list, so an empty list means every deletion succeeded, including when
		// nothing was orphaned.
		return Observable.from(attachments)
				.map(this::filterMissing)
				.filter(attachment -> attachment != null)
				.map(this::deleteAndReport)
				.filter(success -> !success)
				.toList()
				.map(AppUtils::isEmptyCollection);
	}

	private IssueAttachment filterMissing(IssueAttachment attachment) {
		return isRecordMissing(attachment) ? attachment : null;
	}

	private Boolean deleteAndReport(IssueAttachment attachment) {
		return deleteAttachment(attachment, database);
	}

	/**
	 * switchMap drops an unfinished cleanup when a newer attachment list is emitted, so each
	 * emission starts a fresh scan over the whole current list.
	 */
	public Observable<Boolean> createCleanupObservable() {
		return database.getAllIssueAttachments()
				.switchMap(this::buildCleanupPipeline);
	}
}
