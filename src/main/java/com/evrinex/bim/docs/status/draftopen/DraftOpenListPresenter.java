/*
 * Limits the status list to the draft and open issue statuses.
 */
package com.evrinex.bim.docs.status.draftopen;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.status.StatusListPresenter;

import java.util.Arrays;

/**
 * The Presenter for Draft or Open Status selection screen.
 */
public class DraftOpenListPresenter extends StatusListPresenter<IssueStatus> {
	public DraftOpenListPresenter(DraftOpenListModel model, ResourceProvider resourceProvider) {
		super(model, resourceProvider);
	}

	@Override
	protected Iterable<IssueStatus> getStatuses() {
		// Builds a new list on each call and reads no fields, so it works when called from the
		// superclass constructor; DRAFT is listed before OPEN.
		return Arrays.asList(
				IssueStatus.DRAFT,
				IssueStatus.OPEN);
	}
}
