/*
 * Supplies field issues for the file that the inherited sheetProvider reports. observeSyncTrigger
 * asks issueRepository to sync field issues for that file, and observeIssues reads the filtered
 * issues for it back. getFilterOption selects the FIELD_ISSUE filter list. The base class decides
 * when each of these hooks runs. The only state added here is two collaborators: one decides
 * whether fetching may go ahead, and the other feeds the metadata sync that refreshIssues adds.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.issues.list.SheetIssueListPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * List presenter for field issues on the current file. Beyond the base class, it gates fetching on
 * lbsEntityCache and also syncs issue metadata when refreshing.
 */
public class FieldIssuePresenter
		extends SheetIssueListPresenter<FieldIssueEntity, IssueListView<FieldIssueEntity>> {
	/**
	 * Read only by shouldFetchIssues.
	 */
	private LbsEntityCache lbsEntityCache;
	/**
	 * Used only to build the metadata sync in refreshIssues.
	 */
	private AppNetworkMonitor appNetworkMonitor;

	public FieldIssuePresenter(
			IssueViewerState viewerState,
			IssueSyncManager issueRepository,
			FieldIssueListPresenter fieldIssueListPresenter,
			FileEntityCache fileEntityCache,
			AssigneeManager assigneeManager,
			LbsEntityCache lbsEntityCache,
			AppSettingsStore appSettingsStore,
			ResourceProvider resourceProvider,
			FilterViewModel filterViewModel,
			IssueFilterRepository issueFilterRepository,
			IssueFormState issueFormState,
			AppNetworkMonitor appNetworkMonitor,
			SheetDownloadUseCase sheetDownloadUseCase,
			IssueTypeListCache issueTypeListCache) {
		// The base constructor takes the viewer state tenth, after issueFormState, although this
		// constructor takes it first. All fourteen parameter types differ, so putting arguments in
		// the wrong order fails to compile instead of silently swapping values.
		super(issueRepository, fieldIssueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, resourceProvider,
				filterViewModel, issueFilterRepository, issueFormState, viewerState, sheetDownloadUseCase, issueTypeListCache);
		this.lbsEntityCache = lbsEntityCache;
		this.appNetworkMonitor = appNetworkMonitor;
	}

	@Override
	protected Observable<Boolean> observeSyncTrigger() {
		// The file is read from sheetProvider each time this method is called, so the sync targets
		// whatever file is current at that moment. The third argument is always false here.
		return issueRepository.syncBaseIssues(IssueType.FieldIssue, sheetProvider.getFile(), false);
	}

	@Override
	protected FilterListType getFilterOption() {
		return FilterListType.FIELD_ISSUE;
	}

	@Override
	protected Observable<List<FieldIssueEntity>> observeIssues() {
		// Like the sync trigger, this reads the current file at call time, so switching files
		// needs a new call to pick up the other file's issues.
		return issueRepository.loadFilteredFileIssues(sheetProvider.getFile());
	}

	@Override
	protected Observable<Boolean> shouldFetchIssues() {
		// Fetching follows the loaded state of lbsEntityCache rather than the base class default.
		return lbsEntityCache.observeLoaded();
	}

	@Override
	public void refreshIssues() {
		// The metadata sync is subscribed first and its result is only logged: success goes to
		// Timber.d and failure to Timber.e. A failure does not stop super.refreshIssues, which is
		// called right after subscribing without waiting on the metadata result. The subscription
		// is handed to addSubscription rather than kept here.
		addSubscription(IssueSyncManager.syncIssueMetadata(appSettingsStore, appNetworkMonitor, issueRepository)
				                .subscribe(res -> {
					                Timber.d("Field issue metadata synced successfully");
				                }, error -> Timber.e(error, "Field issue metadata sync failed")));
		super.refreshIssues();
	}
}
