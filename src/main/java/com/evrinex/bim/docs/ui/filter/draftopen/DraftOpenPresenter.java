/*
 * Limits the shared status-list presenter to two basic issue statuses, backed by a
 * DraftOpenBasePresenter model and a ResourceProvider that go unchanged to StatusListPresenter.
 */
package com.evrinex.bim.docs.ui.filter.draftopen;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.status.StatusListPresenter;

import java.util.Arrays;

/**
 * Filter presenter for {@link IssueStatusBasic#DRAFT} and {@link IssueStatusBasic#OPEN} statuses.
 */
public class DraftOpenPresenter extends StatusListPresenter<IssueStatusBasic> {

    public DraftOpenPresenter(DraftOpenBasePresenter model, ResourceProvider resourceProvider) {
        super(model, resourceProvider);
    }

    @Override
    protected Iterable<IssueStatusBasic> getStatuses() {
        // Builds a new fixed-size list on each call, with DRAFT placed before OPEN.
        return Arrays.asList(IssueStatusBasic.DRAFT, IssueStatusBasic.OPEN);
    }

}
