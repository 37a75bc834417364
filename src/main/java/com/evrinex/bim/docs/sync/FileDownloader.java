/*
 * Makes files available offline in answer to DOWNLOAD_FILE actions. process passes other action
 * types through; for a download it parses the file from the payload and maps its offline record
 * through FileActionUpdater. processAction checks the record status and then blocks the calling
 * thread on an Rx chain. That chain syncs file versions, decides whether the stored copy is stale,
 * and moves a STARTING record to SYNC_IN_PROGRESS. It then either marks the record SYNCED or
 * inserts pending-download rows: for a viewable file, rows for its sheets, their extra assets and
 * its manifest resources; for any other file, one object URL. A false result from that step marks
 * the record SYNC_ERROR.
 */
package com.evrinex.bim.docs.sync;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.network.ApiEnvironmentHolder;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.ManifestBundle;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.SheetUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class FileDownloader implements ActionProcessor {

	private final FileViewerManager repository;
	private final NetworkConnectivityChecker errorPolicy;
	private final OfflineFileStore fileStore;

	private final SessionManager authProvider;
	private final GeoRegionStore configProvider;
	private final PreferenceAccessor settings;

	/**
	 * Android system download service, fetched once in the constructor; within this class only
	 * enqueue uses it.
	 */
	private final DownloadManager downloadManager;
	private final DatabaseHelper database;
	/**
	 * These formats are filled by String.format. The object format takes two ids; the view format
	 * takes the region, a resource id and an encoded urn; the derivative format takes the region
	 * and an encoded sheet title.
	 */
	private     String objectUrlFormat;
	private final   String viewUrlFormat;
	private final   String derivativeUrlFormat;

	public FileDownloader(DatabaseHelper databaseHelper,
						  FileViewerManager repository,
						  NetworkConnectivityChecker errorPolicy,
						  OfflineFileStore fileStore,
						  ResourceProvider resourceProvider,
						  SessionManager authProvider, GeoRegionStore configProvider,
						  PreferenceAccessor preferenceAccessor) {
		this.database = databaseHelper;
		this.repository = repository;
		this.errorPolicy = errorPolicy;
		this.fileStore = fileStore;
		this.authProvider = authProvider;
		this.configProvider = configProvider;
		this.settings = preferenceAccessor;

		// Read once, blocking on the preference's first value, so every URL this instance builds
		// keeps this base even if the preference changes later.
		String baseUrl = preferenceAccessor.getString(RemotePrefKey.BASE_URL_FORGE_API).toBlocking().first();
		objectUrlFormat = baseUrl + "/oss/v2/buckets/%s/objects/%s";
		viewUrlFormat = baseUrl + "/derivativeservice/v2/regions/%s/viewing/%s?derivativeurn=%s&package=true";
		derivativeUrlFormat = baseUrl + "/derivativeservice/v2/regions/%s/derivatives/%s";
		downloadManager = (DownloadManager) resourceProvider.getContext().getSystemService(
				Context.DOWNLOAD_SERVICE);
	}


	@NonNull
	private Boolean resetFileDownload(@NonNull FileEntity file, OfflineFilesRecordEntity updated) {
		if (updated.getSyncStatus() == SyncStatus.SYNC_IN_PROGRESS) {
			setDownloadStatus(file, -1);
		}
		repository.deleteLocalFile(file);
		return false;
	}

	private ActionEntity startDownload(@NonNull ActionEntity action,
									   @NonNull FileEntity file,
									   @Nullable OfflineFilesRecordEntity updated) {
		// PENDING, STARTING, SYNCED, SYNC_ERROR and SYNC_IN_PROGRESS fall through to the download;
		// any other status is logged and the action is returned untouched. A null record is logged
		// as an error but still downloads, with null handed to withOfflineRecord. The same action
		// is returned in every case once the blocking downloadOffline returns.
		if (updated != null) {
			switch (updated.getSyncStatus()) {
				case PENDING:
				case STARTING:
				case SYNCED:
				case SYNC_ERROR:
				case SYNC_IN_PROGRESS:
					break;
				default: {
					Timber.w(
							"Attempting to download a %s file, "
									+ "ignoring download request",
							updated.getSyncStatus());
					return action;
				}
			}
		} else {
			Timber.e(
					"Downloading a file with null offline "
							+ "files record, please investigate");
		}
		FileEntity updatedFile = DocumentFileUtils.withOfflineRecord(file, updated);
		downloadOffline(updatedFile);
		return action;
	}

	/**
	 * Files that isLmvViewable accepts take the manifest path, which can queue many rows; all
	 * other files queue a single object download. Each branch emits whether anything was queued.
	 */
	private Observable<Boolean> downloadIfNeeded(@NonNull FileEntity file, Boolean doDownload) {
		FileEntity entityToDownload = file;
		if (repository.isLmvViewable(file)) {
			return downloadManifest(entityToDownload);
		} else {
			return downloadFileIfCached(entityToDownload);
		}
	}

	/**
	 * Only a false result writes SYNC_ERROR. Both branches emit true, so the outer blocking first
	 * sees true whenever the chain completes without an error.
	 */
	private Observable<Boolean> updateStatusAfterDownload(@NonNull OfflineFilesRecordEntity entity,
												   Boolean succeeded) {
		if (!succeeded) {
			return setRecordStatus(entity, SyncStatus.SYNC_ERROR).map(updated -> true);
		} else {
			return Observable.just(true);
		}
	}

	private Observable<Boolean> continueDownloadChain(Boolean doDownload,
											   @NonNull FileEntity file,
											   OfflineFilesRecordEntity before,
											   OfflineFilesRecordEntity entity) {
		// When no download is needed the record is marked as synced and the chain stops there.
		if (!doDownload) {
			return setRecordStatus(before, SyncStatus.SYNCED).map(updated -> true);
		}

		// Re-reads the record and, when its stored urn differs from the file's current version
		// urn, passes the file urn to repository.deleteFile before the download path is chosen.
		return checkRecordForUpdate(file)
				.switchMap(result -> downloadIfNeeded(file, result))
				.switchMap(result -> updateStatusAfterDownload(before, result));
	}

	private Observable<Boolean> startPendingDownload(Boolean doDownload,
											  @NonNull FileEntity file,
											  @NonNull OfflineFilesRecordEntity record) {
		// Only a record in STARTING moves on to SYNC_IN_PROGRESS and Timber download; any other status
		// ends with true.
		if (record.getSyncStatus() != SyncStatus.STARTING) {
			return Observable.just(true);
		}

		// setRecordStatus emits the same record object it was given, so entity and record refer to
		// one instance here.
		return setRecordStatus(record, SyncStatus.SYNC_IN_PROGRESS).switchMap(
				(OfflineFilesRecordEntity entity)
						-> continueDownloadChain(doDownload, file, record, entity));
	}

	/**
	 * Persists a rebuilt copy whose raw status is the new status value, then returns the record
	 * passed in as it was. That record's getSyncStatus therefore still reports the old status to
	 * callers.
	 */
	private OfflineFilesRecordEntity markRecordStatus(OfflineFilesRecordEntity record,
													  SyncStatus pending) throws Exception {
		OfflineFilesRecordEntity updatedRecord =
				record.newBuilder().setStatusRaw(pending.getValue()).build();
		repository.updateOfflineRecord(updatedRecord);
		return record;
	}

	private Observable<Boolean> checkExistingRecord(@NonNull FileEntity file,
											 OfflineFilesRecordEntity entity) {
		// A null record, or one whose stored urn matches the current version urn, keeps the local
		// file and emits true.
		if (entity != null && !entity.getFileUrnValue().equals(file.getVersionUrn())) {
			return repository.deleteFile(file.getUrn());
		} else {
			return Observable.just(true);
		}
	}

	/**
	 * Deferred: nothing is written until subscription, when SetSyncStatusCallable calls
	 * updateRecordStatus on this downloader. A failing write reaches the subscriber as onError.
	 */
	private Observable<OfflineFilesRecordEntity> setRecordStatus(
			@NonNull OfflineFilesRecordEntity record,
			@NonNull SyncStatus status) {
		return Observable.fromCallable(
				new SetSyncStatusCallable(this, record, status));
	}

	@NonNull
	private Observable<Boolean> checkRecordForUpdate(@NonNull FileEntity file) {
		return repository.findRecord(file)
				.first()
				.switchMap(entity -> checkExistingRecord(file, entity));
	}

	/**
	 * Saves a fresh synced-file record built from the file with the given view progress. Within
	 * this class the progress values are -1 after failures and 5 once a manifest arrives.
	 */
	private void setDownloadStatus(@NonNull FileEntity file, int status) {
		repository.saveOfflineRecord(
				OfflineFilesRecordEntity.builderForSyncedFile(file)
						.setViewProgress(status)
						.build());
	}

	@NonNull
	private Observable<Boolean> downloadManifest(@NonNull FileEntity file) {
		// cacheManifest writes view progress 5 and the raw bubble JSON before any sheet is queued,
		// and first limits the chain to one manifest.
		return repository.fetchManifest(file)
				.map((ManifestBundle bundle) -> cacheManifest(file, bundle))
				.first()
				.map(manifest -> queueBubbleDownloads(file, manifest));
	}

	private Observable<Boolean> downloadFileIfCached(@NonNull FileEntity entityToDownload) {
		// A null viewer URL queues nothing, and the false result leads to SYNC_ERROR. Errors from
		// fetching the file or inserting the row go to handleDownloadError, which also emits
		// false.
		if (repository.getViewerUrl(entityToDownload) != null) {
			return Observable.fromCallable(() -> fetchFile(entityToDownload))
					.switchMap(file -> saveDownloadRecord(entityToDownload, file))
					.onErrorResumeNext(error -> handleDownloadError(entityToDownload, error));
		} else {
			return Observable.just(false);
		}
	}

	@NonNull
	private String buildViewUrl(String urn) {
		final String region = configProvider.getGeoRegion().getRegionKey();
		String derivativeUrn = DocUtils.urlEncode(urn);
		String uniqueUrn = SheetUtils.extractResourceId(urn);
		return String.format(viewUrlFormat, region, uniqueUrn, derivativeUrn);
	}

	/**
	 * PDF files address each sheet as a derivative keyed by the encoded sheet title; every other
	 * file type uses the view URL of the sheet name.
	 */
	private String buildSheetUrl(@NonNull FileEntity file, @NonNull SheetEntity sheet) {
		final String region = configProvider.getGeoRegion().getRegionKey();
		if (DocumentFileUtils.isPdf(file)) {
			return String.format(derivativeUrlFormat, region, DocUtils.urlEncode(
					sheet.getTitle()));
		} else {
			return buildViewUrl(sheet.getName());
		}
	}

	@NonNull
	private String createTargetFile(@NonNull FileEntity entityToDownload, File file) {
		ViewableIdParser parser = new ViewableIdParser(entityToDownload.getCurrentVersion().getStorageUrn());
		try {
			boolean newFile = file.createNewFile();
			if (!newFile) {
				throw new IOException("File failed to create");
			}
		} catch (IOException e) {
			Observable.error(e);
		}
		return String.format(objectUrlFormat, parser.getPrimaryId(), parser.getSecondaryId());
	}

	@NonNull
	private DownloadManager.Request createRequest(@NonNull FileEntity entity, @NonNull Uri uri) {
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setTitle(entity.getName());
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		request.addRequestHeader("x-ads-acm-check-groups", "true");
		String namespace = ApiEnvironmentHolder.current.getAcmNamespace(configProvider.getGeoRegion());
		request.addRequestHeader("x-ads-acm-namespace", namespace);
		String scopes = settings.getString(SessionPrefKey.SELECTED_PROJECT_SCOPE).toBlocking().first();
		if (!AppUtils.isNullOrEmpty(scopes)) {
			request.addRequestHeader("x-ads-acm-scopes", scopes);
		}
		String authValue = authProvider.getAuthorizationHeaderValue(AuthTokenType.SESSION);
		request.addRequestHeader("Authorization", authValue);
		return request;
	}

	/**
	 * Blocks until the chain's first value: sync versions, compute whether a download is needed,
	 * then re-read the record and start the pending download. The emitted value is discarded; only
	 * completion or an exception matters here.
	 */
	private void downloadOffline(@NonNull FileEntity file) {
		Timber.d("New file download request. file: %s name: %s", file.getUrn(), file.getName());

		try {
			Timber.d("1 on thread: %s", Thread.currentThread().getName());

			repository.syncFileVersions(file)
					.switchMap((Boolean ignored) -> checkNeedsDownload(file,
							ignored))
					.switchMap((Boolean doDownload) -> updateRecordAfterDownload(file, doDownload))
					.toBlocking()
					.first();

			Timber.d("File offline data finished successfully. file: %s, name: %s",
					file.getUrn(), file.getName());
			Timber.d("6 on thread: %s", Thread.currentThread().getName());
		} catch (IllegalStateException e) {
			// A blocking wait that was interrupted is recognised by this exact message and treated
			// as a cancel. Any other IllegalStateException is rethrown from this catch, so it
			// skips the Throwable handler below and no record reset happens.
			if ("Interrupted while waiting for subscription to complete.".equals(
					e.getMessage())) {
				Timber.d("Download action was cancelled");
			} else {
				throw e;
			}
		} catch (Throwable t) {
			Timber.w(t, "Failed to download file offline data. file: %s, name: %s",
					file.getUrn(), file.getName());
			// Network errors leave the record as it is. Other failures reset it asynchronously
			// through the IO transformer, and the exception is rethrown without waiting for that
			// reset.
			if (!errorPolicy.isNetworkError(t)) {
				repository.findRecord(file)
						.first()
						.map(record -> resetFileDownload(file, record))
						.compose(AppUtils.getIoTransformer())
						.subscribe();
			}
			throw t;
		}
	}

	@NonNull
	private Observable<ActionEntity> handleDownloadAction(@NonNull ActionEntity action) {
		String jsonData = action.getPayload().getContent();
		FileEntity file = FileEntity.fromJson(jsonData);
		return repository.findRecord(file)
				.first()
				.map(new FileActionUpdater(
						this, action, file));
	}

	// A download is needed when the stored version differs or the sheets are not fully downloaded.
	private Observable<Boolean> needsDownload(@NonNull FileEntity file) {
		// Example: same version with sheet progress 60 still needs Timber download; only progress 100
		// on the same version does not.
		return repository.findRecord(file)
				.first()
				.map((OfflineFilesRecordEntity entity) -> !entity.getFileUrnValue().equals(
						file.getVersionUrn()) || 100 != AppUtils.unboxInt(
						entity.getSheetProgress()));
	}

	private Manifest cacheManifest(@NonNull FileEntity entityToDownload,
								   ManifestBundle bundle) {
		setDownloadStatus(entityToDownload, 5);

		repository.writeBubbleJson(entityToDownload, bundle.bubbleResponseRaw);
		return bundle.manifest;
	}

	/**
	 * Example: two sheets, one with a mime value and neither with a leaflet zip urn, plus three
	 * resources of which one has an empty urn, give 2 + 1 + 2 = 5 rows, inserted in one call, and
	 * a true result. Only a sheet's own row can get canShowSheet; the extra rows pass false. With
	 * no sheets and no usable resources nothing is inserted, and the false result leads to
	 * SYNC_ERROR.
	 */
	private Boolean queueBubbleDownloads(@NonNull FileEntity entityToDownload,
										 Manifest manifest) {
		List<SheetEntity> sheets = manifest.sheets;
		List<BubbleChild> children = manifest.getResources();

		long start = System.currentTimeMillis();
		List<OfflineFileEntity> items = new ArrayList<>();
		String sessionId = selectedProjectId();
		for (SheetEntity sheet : sheets) {
			String url = buildSheetUrl(entityToDownload, sheet);
			boolean canShowSheet = DocumentFileUtils.canShowSheet(
					entityToDownload, sheet);
			items.add(OfflineFileEntity.create(sheet.getName(), sheet.getTitle(),
					entityToDownload.getUrn(),
					url,
					canShowSheet,
					sessionId));

			String meta = sheet.getMime();
			if (!AppUtils.isNullOrEmpty(meta)) {
				items.add(OfflineFileEntity.create(sheet.getName(), meta,
						entityToDownload.getUrn(),
						buildViewUrl(meta),
						false,
						sessionId));
			}

			String thumb = sheet.getLeafletZipUrn();
			if (!AppUtils.isNullOrEmpty(thumb)) {
				items.add(OfflineFileEntity.create(sheet.getName(), thumb,
						entityToDownload.getUrn(),
						buildViewUrl(thumb),
						false,
						sessionId));
			}
		}


		for (BubbleChild child : children) {
			String childUrn = child.getUrn();
			if (!AppUtils.isNullOrEmpty(childUrn)) {
				items.add(OfflineFileEntity.create(null, childUrn,
						entityToDownload.getUrn(),
						buildViewUrl(childUrn),
						false,
						sessionId));
			}
		}


		boolean hasDownloads = items.size() > 0;
		if (hasDownloads) {
			database.insertPendingDownloads(items);
		}

		long duration = System.currentTimeMillis() - start;
		Timber.d("Finished creating and inserting %s pending " +
				"downloads in %sms", items.size(), duration);

		return hasDownloads;
	}

	// The project the pending downloads belong to: the selected one.
	private String selectedProjectId() {
		return settings.getString(SessionPrefKey.SELECTED_PROJECT_ID).toBlocking().first();
	}

	private File fetchFile(@NonNull FileEntity forEntity) throws Exception {
		return fileStore.fileFor(forEntity);
	}

	/**
	 * Queues one row with no name and no title, the object URL as its target, true as the boolean
	 * create argument, and the selected project id.
	 */
	private Observable<Boolean> saveDownloadRecord(@NonNull FileEntity file,
								   File download) {
		String target = createTargetFile(file, download);
		database.insertPendingDownload(OfflineFileEntity.create(
				null,
				null,
				file.getUrn(),
				target,
				true,
				selectedProjectId()));
		return Observable.just(true);
	}

	/**
	 * Turns any error into false after logging it and saving view progress -1, so the outer chain
	 * sets SYNC_ERROR instead of failing.
	 */
	private Observable<Boolean> handleDownloadError(@NonNull FileEntity file, Throwable e) {
		Timber.e("File \"%s\" with failed to download due to %s",
				file.getName(), e.getMessage());
		setDownloadStatus(file, -1);
		return Observable.just(false);
	}

	private Observable<Boolean> checkNeedsDownload(@NonNull FileEntity forEntity,
								   Boolean e) {
		return needsDownload(forEntity);
	}

	private Observable<Boolean> updateRecordAfterDownload(@NonNull FileEntity file,
										  Boolean doDownload) {
		return repository.findRecord(file)
				.first()
				.switchMap((record) -> startPendingDownload(doDownload, file, record));
	}

	@Override
	public Observable<ActionEntity> process(@NonNull ActionEntity action) {
		switch (action.getType()) {
			case DOWNLOAD_FILE:
				return handleDownloadAction(action);
			default:
				return Observable.just(action);
		}
	}

	/**
	 * The urn string is parsed as the download URI, and the reference id that DownloadManager
	 * assigns is returned to the caller.
	 */
	public long enqueue(@NonNull FileEntity entity, @NonNull String urn) {
		Uri downloadUri = Uri.parse(urn);
		DownloadManager.Request request = createRequest(entity, downloadUri);
		long reference = downloadManager.enqueue(request);
		Timber.d("File \"%s\" with reference ID %d and urn %s is being downloaded",
				entity.getName(), reference, urn);
		return reference;
	}

	public ActionEntity processAction(@NonNull ActionEntity action,
									  @NonNull FileEntity file,
									  @Nullable OfflineFilesRecordEntity record) {
		return startDownload(action, file, record);
	}

	public OfflineFilesRecordEntity updateRecordStatus(@NonNull OfflineFilesRecordEntity re,
													   @NonNull SyncStatus pending) {
		// Any exception from the persistence step is rethrown unchecked through sneakyThrow, so a
		// checked exception reaches the caller unwrapped.
		try {
			markRecordStatus(re, pending);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
		return re;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
