/*
 * Supplies the generic issues for the current file from issueRepository. observeSyncTrigger syncs
 * IssueType.Issue for that file, observeIssues loads its issue entities, and getFilterOption
 * selects the ISSUE filter list. Unlike FieldIssuePresenter, it keeps the base shouldFetchIssues
 * and refreshIssues. Its only extra state is the FeatureVisibility used to pick the list title.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.ui.issues.list.SheetIssueListPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import rx.Observable;

/**
 * Presenter to handle retrieving and refreshing a list of issues.
 */
public class IssuePresenter
		extends SheetIssueListPresenter<IssueEntity, IssueListView<IssueEntity>> {
	/**
	 * Read only by getListTitleResId.
	 */
	private final FeatureVisibility settings;

	public IssuePresenter(
			IssueViewerState syncService,
			IssueSyncManager issueRepository,
			com.evrinex.bim.docs.issue.presenter.IssueListPresenter issueSettings,
			FileEntityCache dataSource,
			AssigneeManager cache,
			AppSettingsStore filter,
			ResourceProvider account,
			FilterViewModel project,
			IssueFilterRepository user,
			IssueFormState connection,
			SheetDownloadUseCase sheetDownloadUseCase,
			FeatureVisibility settings,
			IssueTypeListCache localStore) {
		// Arguments go to the base constructor by position. The IssueViewerState, named
		// syncService here, is passed tenth, and the IssueTypeListCache, named localStore, is
		// passed last.
		super(issueRepository, issueSettings, dataSource, cache, filter, account,
				project, user, connection, syncService, sheetDownloadUseCase, localStore);
		this.settings = settings;
	}

	@Override
	protected Observable<Boolean> observeSyncTrigger() {
		// The file is read at call time and the third argument is always false, matching the
		// field-issue sync except for the issue type.
		return issueRepository.syncBaseIssues(IssueType.Issue, sheetProvider.getFile(), false);
	}

	@Override
	protected FilterListType getFilterOption() {
		return FilterListType.ISSUE;
	}

	@Override
	protected Observable<List<IssueEntity>> observeIssues() {
		return issueRepository.loadFileIssueEntities(sheetProvider.getFile());
	}

	/**
	 * Nothing is cached here, so the check runs again on each showIssues in IssueListFragment.
	 * true selects doc_issues_list_title and false selects issues_list_title.
	 */
	public int getListTitleResId() {
		if (settings.isChecklistsDisabled()) {
			return R.string.doc_issues_list_title;
		}
		return R.string.issues_list_title;
	}
}
