/*
 * Field-issue variant of the status presenter. It loads entities with loadFieldIssue, builds the
 * options from the permitted statuses when the Status attribute key is present, and updates the
 * status directly on each pick. canChangeStatus and openTypePicker are used by the spinner's click
 * handler to decide between opening the dropdown and asking for an issue type.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationType;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import timber.log.Timber;

public class FieldIssueStatusPresenter extends BaseStatusPresenter<FieldIssueEntity, IssueStatus> {
	
	/**
	 * Receives the ValidationType value that opens the type picker.
	 */
	private ValidationTypeModel navigator;
	
	public FieldIssueStatusPresenter(IssueSyncManager issueApi, FieldIssueListPresenter issueListRepository,
									 MarkupPermissionHelper issueMapper, ScreenListener issueTracker,
									 ValidationTypeModel navigator) {
		super(issueApi, issueListRepository, issueMapper, issueTracker);
		this.navigator = navigator;
	}
	
	@Override
	protected Observable<FieldIssueEntity> fetchIssue(String issueId) {
		return issueApi.loadFieldIssue(issueId);
	}
	
	/**
	 * True only when the Status attribute key is present and the permitted-status collection is
	 * non-empty.
	 */
	boolean canChangeStatus() {
		return issue.hasAttributeKey(BaseIssueEntity.AttributeKey.Status) &&
				!AppUtils.isEmptyCollection(issue.getAttributes().getPermittedStatuses());
	}
	
	@Override
	protected void handleSelectedStatus(IssueStatus issueStatus) {
		Timber.d("handleSelectedStatus, issueStatus = %s", issueStatus);
		
		// Track the selection with the old status
		issueTracker.onItemSelected(issue.getStatusMetadata());
		
		// Every pick goes straight to an update, with no confirmation step.
		updateStatus(issueStatus);
	}
	
	void openTypePicker() {
		// Allow to open the issue type picker ONLY if it hasn't been set yet.
		if (AppUtils.isNullOrEmpty(issue.getAttributes().getIssueSubTypeId())) {
			// TYPE is chosen when the IssueSubTypeId key is present, and TYPE_NO_PERMISSION
			// otherwise.
			ValidationType typeToShow = issue.hasAttributeKey(BaseIssueEntity.AttributeKey.IssueSubTypeId) ?
					ValidationType.TYPE : ValidationType.TYPE_NO_PERMISSION;
			navigator.setValue(typeToShow);
		}
	}
	
	@Override
	protected void populateStatuses(FieldIssueEntity issue) {
        // Copies the permitted statuses into a new set. Without the Status key the set starts
        // empty, so only the current status is offered.
        Set<IssueStatus> statusSet = issue.hasAttributeKey(BaseIssueEntity.AttributeKey.Status)
                ? new HashSet<>(issue.getAttributes().getPermittedStatusSet())
                : new HashSet<>();
		
		// Adding the current status lets findSelectedPosition find it; the set drops it if it is
		// already permitted. Sorting gives a fixed order that a HashSet does not.
		statusSet.add(issue.getStatusMetadata());
		statuses.clear();
		statuses.addAll(statusSet);
		Collections.sort(statuses);
	}
}
