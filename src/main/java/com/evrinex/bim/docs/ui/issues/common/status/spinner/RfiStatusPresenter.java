/*
 * RFI variant of the status presenter. It loads entities with loadRfi and takes the options from
 * issueMapper.getRfiStatuses. A pick triggers no update, so the base class only resets the spinner
 * to the current status.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;

import java.util.Collections;
import java.util.Set;

import rx.Observable;

public class RfiStatusPresenter extends BaseStatusPresenter<RfiEntity, RfiStatus> {
	
	public RfiStatusPresenter(IssueSyncManager issueApi, RfiPresenter issueListRepository,
							  MarkupPermissionHelper issueMapper, ScreenListener issueTracker) {
		super(issueApi, issueListRepository, issueMapper, issueTracker);
	}
	
	@Override
	protected Observable<RfiEntity> fetchIssue(String issueId) {
		return issueApi.loadRfi(issueId);
	}
	
	@Override
	protected void populateStatuses(RfiEntity rfi) {
		// Adding the current status lets findSelectedPosition find it, and sorting fixes the
		// display order.
		Set<RfiStatus> statusSet = issueMapper.getRfiStatuses(rfi);
		statusSet.add(rfi.getStatusMetadata());
		statuses.clear();
		statuses.addAll(statusSet);
		Collections.sort(statuses);
	}
	
	@Override
	protected void handleSelectedStatus(RfiStatus issueStatus) {
		// Do nothing.
	}
}
