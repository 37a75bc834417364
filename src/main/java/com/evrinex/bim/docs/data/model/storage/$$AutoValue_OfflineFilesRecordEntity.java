/*
 * Turns the current row of an Android Cursor into an immutable AutoValue_OfflineFilesRecordEntity.
 * The constructor only hands its seventeen values to the superclass. createFromCursor looks up
 * each column by name, converts it, and passes the results by position to the
 * AutoValue_OfflineFilesRecordEntity constructor. Three columns must be present or the lookup
 * throws: file_urn, file_latest_version and extra_app_reversion. Every other column may be absent
 * from the projection or hold SQL NULL, and its value is then null. The caller positions the
 * cursor on a row first, and the method neither moves nor closes it.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

@SuppressWarnings("ConstantConditions")
abstract class $$AutoValue_OfflineFilesRecordEntity extends $$$AutoValue_OfflineFilesRecordEntity {

	/**
	 * Parameter order is the contract shared with the superclass and with the constructor call at
	 * the end of createFromCursor. Many parameters share the type Integer or String, so swapping
	 * two of them still compiles but silently moves values between fields.
	 */
	$$AutoValue_OfflineFilesRecordEntity(String urn, Integer latestVersion, Integer revisionNumber,
										 String bubbleUrn, String bubbleViewableGuid, String extraSyncStatus,
										 Integer extraSyncProgress, Integer extraSyncProgressIssues,
										 Integer extraSyncProgressFieldIssues, Integer extraSyncProgressRfis,
										 Integer extraSyncProgressPoints, Integer extraSyncProgressMarkups,
										 Integer extraSyncProgressModelParts, Integer extraSyncProgressCallouts,
										 Integer extraAppReversion, String extraViewOptionDownloaded,
										 Boolean extraAecModelDataMissing) {
		super(urn, latestVersion, revisionNumber, bubbleUrn, bubbleViewableGuid, extraSyncStatus, extraSyncProgress,
				extraSyncProgressIssues, extraSyncProgressFieldIssues, extraSyncProgressRfis, extraSyncProgressPoints,
				extraSyncProgressMarkups, extraSyncProgressModelParts, extraSyncProgressCallouts, extraAppReversion,
				extraViewOptionDownloaded, extraAecModelDataMissing);
	}

	// <editor-fold desc="fromCursor Methods">

	static AutoValue_OfflineFilesRecordEntity createFromCursor(Cursor cursor) {
		// Each value is assigned exactly once below, and all seventeen are passed together to the
		// constructor. The reads can happen in any order, but every declaration needs an
		// assignment before the return.
		final String urn;
		final Integer latestVersion;
		final Integer revisionNumber;
		final String bubbleUrn;
		final String bubbleViewableGuid;
		final String extraSyncStatus;
		final Integer extraSyncProgress;
		final Integer extraSyncProgressIssues;
		final Integer extraSyncProgressFieldIssues;
		final Integer extraSyncProgressRfis;
		final Integer extraSyncProgressPoints;
		final Integer extraSyncProgressMarkups;
		final Integer extraSyncProgressModelParts;
		final Integer extraSyncProgressCallouts;
		final Integer extraAppReversion;
		final String extraViewOptionDownloaded;
		final Boolean extraAecModelDataMissing;
		// getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
		// result set. A query that omits file_urn fails here instead of yielding a half-filled
		// record.
		urn = cursor.getString(cursor.getColumnIndexOrThrow("file_urn"));
		// There is no isNull check here. The primitive int from getInt is boxed, so latestVersion
		// is never null on this path, and what a SQL NULL turns into is left to the cursor
		// implementation.
		latestVersion = cursor.getInt(cursor.getColumnIndexOrThrow("file_latest_version"));
		// getColumnIndex returns -1 for a missing column, and the -1 test runs first so isNull is
		// never asked about an invalid index. For example, a projection of only the three required
		// columns leaves revisionNumber and every other optional field null.
		int _colIndexRevisionNumber = cursor.getColumnIndex("file_revision_number");
		revisionNumber = (_colIndexRevisionNumber  != -1 && !cursor.isNull(_colIndexRevisionNumber)) ?
				Integer.valueOf(cursor.getInt(_colIndexRevisionNumber)) :
				null;
		int _colIndexBubbleUrn = cursor.getColumnIndex("bubble_urn");
		bubbleUrn = (_colIndexBubbleUrn != -1 && !cursor.isNull(_colIndexBubbleUrn)) ?
				cursor.getString(_colIndexBubbleUrn) :
				null;
		int _colIndexBubbleViewableGuid = cursor.getColumnIndex("bubble_viewable_guid");
		bubbleViewableGuid = (_colIndexBubbleViewableGuid != -1 && !cursor.isNull(_colIndexBubbleViewableGuid)) ?
				cursor.getString(_colIndexBubbleViewableGuid) :
				null;
		int _colIndexExtraSyncStatus = cursor.getColumnIndex("extra_sync_status");
		extraSyncStatus = (_colIndexExtraSyncStatus != -1 && !cursor.isNull(_colIndexExtraSyncStatus)) ?
				cursor.getString(_colIndexExtraSyncStatus) :
				null;
		int _colIndexExtraSyncProgress = cursor.getColumnIndex("extra_sync_progress");
		extraSyncProgress = (_colIndexExtraSyncProgress != -1 && !cursor.isNull(_colIndexExtraSyncProgress)) ?
				Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgress)) :
				null;
		int _colIndexExtraSyncProgressIssues = cursor.getColumnIndex("extra_sync_progress_issues");
		extraSyncProgressIssues =
				(_colIndexExtraSyncProgressIssues != -1 && !cursor.isNull(_colIndexExtraSyncProgressIssues)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressIssues)) :
						null;
		int _colIndexExtraSyncProgressFieldIssues = cursor.getColumnIndex("extra_sync_progress_field_issues");
		extraSyncProgressFieldIssues =
				(_colIndexExtraSyncProgressFieldIssues != -1 && !cursor.isNull(_colIndexExtraSyncProgressFieldIssues)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressFieldIssues)) :
						null;
		int _colIndexExtraSyncProgressRfis = cursor.getColumnIndex("extra_sync_progress_rfis");
		extraSyncProgressRfis =
				(_colIndexExtraSyncProgressRfis != -1 && !cursor.isNull(_colIndexExtraSyncProgressRfis)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressRfis)) :
						null;
		int _colIndexExtraSyncProgressPoints = cursor.getColumnIndex("extra_sync_progress_points");
		extraSyncProgressPoints =
				(_colIndexExtraSyncProgressPoints != -1 && !cursor.isNull(_colIndexExtraSyncProgressPoints)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressPoints)) :
						null;
		int _colIndexExtraSyncProgressMarkups = cursor.getColumnIndex("extra_sync_progress_markups");
		extraSyncProgressMarkups =
				(_colIndexExtraSyncProgressMarkups != -1 && !cursor.isNull(_colIndexExtraSyncProgressMarkups)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressMarkups)) :
						null;
		int _colIndexExtraSyncProgressModelParts = cursor.getColumnIndex("extra_sync_progress_model_parts");
		extraSyncProgressModelParts =
				(_colIndexExtraSyncProgressModelParts != -1 && !cursor.isNull(_colIndexExtraSyncProgressModelParts)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressModelParts)) :
						null;
		int _colIndexExtraSyncProgressCallouts = cursor.getColumnIndex("extra_sync_progress_callouts");
		extraSyncProgressCallouts =
				(_colIndexExtraSyncProgressCallouts != -1 && !cursor.isNull(_colIndexExtraSyncProgressCallouts)) ?
						Integer.valueOf(cursor.getInt(_colIndexExtraSyncProgressCallouts)) :
						null;
		// This column is required like file_latest_version: a missing column throws, and the value
		// is boxed from a primitive, so it is never null.
		extraAppReversion = cursor.getInt(cursor.getColumnIndexOrThrow("extra_app_reversion"));
		int _colIndexExtraViewOptionDownloaded = cursor.getColumnIndex("extra_view_option_downloaded");
		extraViewOptionDownloaded =
				(_colIndexExtraViewOptionDownloaded != -1 && !cursor.isNull(_colIndexExtraViewOptionDownloaded)) ?
						cursor.getString(_colIndexExtraViewOptionDownloaded) :
						null;
		int _colIndexExtraAecModelDataMissing = cursor.getColumnIndex("extra_aec_model_data_missing");
		// Only a stored integer 1 maps to TRUE, while 0, 2 or -1 all map to FALSE. A missing
		// column or SQL NULL gives null, so three states reach the entity.
		extraAecModelDataMissing =
				(_colIndexExtraAecModelDataMissing != -1 && !cursor.isNull(_colIndexExtraAecModelDataMissing)) ?
						Boolean.valueOf(cursor.getInt(_colIndexExtraAecModelDataMissing) == 1) :
						null;
		return new AutoValue_OfflineFilesRecordEntity(urn, latestVersion, revisionNumber, bubbleUrn,
				bubbleViewableGuid, extraSyncStatus, extraSyncProgress, extraSyncProgressIssues,
				extraSyncProgressFieldIssues, extraSyncProgressRfis, extraSyncProgressPoints,
				extraSyncProgressMarkups, extraSyncProgressModelParts, extraSyncProgressCallouts, extraAppReversion,
				extraViewOptionDownloaded, extraAecModelDataMissing);
	}

	// </editor-fold>

}
