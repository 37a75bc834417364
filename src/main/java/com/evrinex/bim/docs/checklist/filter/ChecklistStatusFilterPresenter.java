/*
 * Checklist variant of the status filter presenter. It passes its collaborators unchanged to
 * StatusFilterPresenter and supplies the full set of ChecklistStatus values as the items the
 * filter offers.
 */
package com.evrinex.bim.docs.checklist.filter;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

import java.util.Arrays;

public class ChecklistStatusFilterPresenter extends StatusFilterPresenter<ChecklistStatus> {

    public ChecklistStatusFilterPresenter(ChecklistStatusFilterStore store,
                                          ResourceProvider resourceProvider,
                                          FilterViewModel filterViewModel,
                                          IssueFilterRepository issueFilterRepository,
                                          AppSettingsStore appSettingsStore) {
        super(store, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
    }

    @Override
    protected Iterable<ChecklistStatus> getSourceItems() {
        // Returns every constant in declaration order. values() returns a new array on each call,
        // and Arrays.asList wraps it as a fixed-size list, so callers cannot add or remove items.
        return Arrays.asList(ChecklistStatus.values());
    }

}
