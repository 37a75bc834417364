/*
 * Narrows StatusFilterPresenter to StatusType types and adds only a pass-through constructor.
 * Subclasses here supply a loader and override getSourceItems with an enum's values(), while the
 * filter view model, repository and settings store are handled by StatusFilterPresenter.
 */
package com.evrinex.bim.docs.ui.filter.statusbase;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.subject.ValueSource;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.status.StatusListItem;

import java.util.List;

/**
 * Filter presenter base for classes that filter on enum implementing {@link StatusType} interface.
 *
 * @param <S> the {@link StatusType}
 */
public abstract class StatusTypeFilterPresenter<S extends StatusType> extends com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter<S> {
    /**
     * The loader is typed as a ValueSource of status item lists, so any StatusListLoader subclass
     * fits.
     */
    public StatusTypeFilterPresenter(
        ValueSource<List<StatusListItem<S>>> loader,
        ResourceProvider resourceProvider,
        FilterViewModel filterViewModel,
        IssueFilterRepository issueFilterRepository,
        AppSettingsStore appSettingsStore) {
        // The five dependencies reach StatusFilterPresenter in the same order they arrive here.
        super(loader, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
    }

}
