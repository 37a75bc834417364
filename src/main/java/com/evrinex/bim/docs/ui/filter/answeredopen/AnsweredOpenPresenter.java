/*
 * Limits the shared status-list presenter to two point statuses, backed by an
 * AnsweredOpenBasePresenter model and a ResourceProvider that go unchanged to StatusListPresenter.
 */
package com.evrinex.bim.docs.ui.filter.answeredopen;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.status.StatusListPresenter;

import java.util.Arrays;

/**
 * Filter presenter for {@link PointStatus#ANSWERED} and {@link PointStatus#OPEN} statuses.
 */
public class AnsweredOpenPresenter extends StatusListPresenter<PointStatus> {

    public AnsweredOpenPresenter(AnsweredOpenBasePresenter model, ResourceProvider resourceProvider) {
        super(model, resourceProvider);
    }

    @Override
    protected Iterable<PointStatus> getStatuses() {
        // Builds a new fixed-size list on each call, with ANSWERED placed before OPEN.
        return Arrays.asList(PointStatus.ANSWERED, PointStatus.OPEN);
    }

}
