/*
 * Spinner for field issues. A click opens the dropdown only when the presenter allows status
 * changes and otherwise asks the presenter for the type picker. Each row also shows an optional
 * description line.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import javax.inject.Inject;

public class FieldIssueStatusSpinner extends BaseStatusSpinner<FieldIssueEntity, IssueStatus> {
	
	/**
	 * Package-private and set during construction through injectDependencies, which lets the
	 * injector class assign it too.
	 */
	@Inject
	FieldIssueStatusPresenter presenter;
	
	public FieldIssueStatusSpinner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void injectDependencies() {
		getActivityComponent().inject(this);
	}
	
	@Override
	protected BaseStatusPresenter<FieldIssueEntity, IssueStatus> getPresenter() {
		return presenter;
	}
	
	@Override
	public void onClick(final View v) {
		// When the status cannot change the dropdown stays closed, and openTypePicker may itself
		// do nothing if a subtype is already set.
		if (presenter.canChangeStatus()) {
			super.onClick(v);
		} else {
			presenter.openTypePicker();
		}
	}
	
	@Override
	protected void bindItem(View v, StatusItem<IssueStatus> item, boolean selected) {
		super.bindItem(v, item, selected);
		TextView description = (TextView) v.findViewById(R.id.description);
		int descriptionResId = item.getStatus().getDescriptionResId();
		// A resource id of 0 means there is no description, so the text is set only for non-zero
		// ids and the view is hidden otherwise.
		boolean shouldShowDescription = descriptionResId != 0;
		if (shouldShowDescription) {
			description.setText(descriptionResId);
		}
		AppUtils.setVisibleOrGone(shouldShowDescription, description);
	}
}
