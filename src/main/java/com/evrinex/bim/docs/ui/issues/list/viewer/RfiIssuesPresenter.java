/*
 * Presents the RFI list for the open sheet by filling in the hooks of the shared sheet issue list
 * presenter. These hooks are RFI sync, the RFI filter type, RFIs loaded for the sheet file, and a
 * sort order chosen from the app settings.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.ui.issues.list.SheetIssueListPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class RfiIssuesPresenter extends SheetIssueListPresenter<RfiEntity, IssueListView<RfiEntity>> {

    /**
     * As in the point presenter, sheetProvider comes first here but tenth in the super call.
     */
    public RfiIssuesPresenter(IssueViewerState sheetProvider, IssueSyncManager issueRepository,
                       RfiPresenter rfiPresenter, FileEntityCache fileEntityCache,
                       AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
                       ResourceProvider resourceProvider, FilterViewModel filterViewModel,
                       IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
                       SheetDownloadUseCase sheetDownloadUseCase,
                       IssueTypeListCache issueTypeListCache) {
        super(issueRepository, rfiPresenter, fileEntityCache, assigneeManager, appSettingsStore,
                resourceProvider, filterViewModel, issueFilterRepository, issueFormState, sheetProvider,
                sheetDownloadUseCase, issueTypeListCache);
    }

    @Override
    protected void sortIssues(List<RfiEntity> issues) {
        // Sorts the list in place. It picks the custom-id comparator when RFI numbering is enabled
        // and the legacy one otherwise. The setting is read on every call, so toggling it changes
        // the next sort.
        Collections.sort(issues,
                appSettingsStore.isRfiNumberingEnabled() ? RfiEntity.RFI_LIST_COMPARATOR_BY_CUSTOM_ID : RfiEntity.RFI_LIST_COMPARATOR_LEGACY);
    }

    @Override
    protected Observable<Boolean> observeSyncTrigger() {
        // Syncs only RFI base issues, for the sheet file read at call time.
        return issueRepository.syncBaseIssues(IssueType.RFI, sheetProvider.getFile(), false);
    }

    @Override
    protected FilterListType getFilterOption() {
        return FilterListType.RFI;
    }

    @Override
    protected Observable<List<RfiEntity>> observeIssues() {
        // Loads RFIs for the file sheetProvider holds when this is called.
        return issueRepository.loadRfisForFile(sheetProvider.getFile());
    }
}
