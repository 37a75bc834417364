package com.evrinex.bim.docs.ui.filter.statusall;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusTypeFilterPresenter;

import java.util.Arrays;

/**
 * Filter presenter for all statuses.
 */
public class StatusAllPresenter extends StatusTypeFilterPresenter<IssueStatus> {

    /**
     * Offers every IssueStatus constant as a filter choice. The loader, resource provider, filter
     * view model, issue filter repository and settings store pass unchanged to
     * StatusTypeFilterPresenter; this class only chooses the source items.
     */
    public StatusAllPresenter(
        StatusAllLoader loader,
        ResourceProvider resourceProvider,
        FilterViewModel filterViewModel,
        IssueFilterRepository issueFilterRepository,
        AppSettingsStore appSettingsStore) {

        // StatusAllLoader is accepted where the base expects a ValueSource of status item lists.
        super(loader, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
    }

    @Override
    protected Iterable<IssueStatus> getSourceItems() {
        // values() returns a new array in declaration order, so the list follows the enum's
        // declared order and includes any constant added to it.
        return Arrays.asList(IssueStatus.values());
    }

}
