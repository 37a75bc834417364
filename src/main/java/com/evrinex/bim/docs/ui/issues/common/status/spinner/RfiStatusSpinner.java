/*
 * Spinner for RFIs that only supplies injection and its presenter.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import android.content.Context;
import android.util.AttributeSet;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;

import javax.inject.Inject;

public class RfiStatusSpinner extends BaseStatusSpinner<RfiEntity, RfiStatus> {
	
	@Inject
	RfiStatusPresenter presenter;
	
	public RfiStatusSpinner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void injectDependencies() {
		getActivityComponent().inject(this);
	}
	
	@Override
	protected BaseStatusPresenter<RfiEntity, RfiStatus> getPresenter() {
		return presenter;
	}
}
