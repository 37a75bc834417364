package com.evrinex.bim.docs.ui.filter.draftopenall;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusTypeFilterPresenter;

import java.util.Arrays;

/**
 * Filter presenter for all {@link IssueStatusBasic} statuses.
 */
public class DraftOpenAllPresenter extends StatusTypeFilterPresenter<IssueStatusBasic> {

    /**
     * Offers every IssueStatusBasic constant as a filter choice. The loader, resource provider,
     * filter view model, issue filter repository and settings store pass unchanged to
     * StatusTypeFilterPresenter; this class only chooses the source items.
     */
    public DraftOpenAllPresenter(
        DraftOpenAllLoader loader,
        ResourceProvider resourceProvider,
        FilterViewModel filterViewModel,
        IssueFilterRepository issueFilterRepository,
        AppSettingsStore appSettingsStore) {

        // DraftOpenAllLoader is accepted where the base expects a ValueSource of status item
        // lists.
        super(loader, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
    }

    @Override
    protected Iterable<IssueStatusBasic> getSourceItems() {
        // values() returns a new array in declaration order, so the list follows the enum's
        // declared order and includes any constant added to it.
        return Arrays.asList(IssueStatusBasic.values());
    }


}
