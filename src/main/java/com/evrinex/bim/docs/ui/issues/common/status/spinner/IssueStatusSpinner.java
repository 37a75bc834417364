/*
 * Spinner for plain issues that only supplies injection and its presenter. All behaviour comes
 * from BaseStatusSpinner.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import android.content.Context;
import android.util.AttributeSet;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;

import javax.inject.Inject;

public class IssueStatusSpinner extends BaseStatusSpinner<IssueEntity, IssueStatusBasic> {
    /**
     * Package-private so the injector in this package can also assign it.
     */
    @Inject
    IssueStatusPresenter presenter;

    public IssueStatusSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected BaseStatusPresenter<IssueEntity, IssueStatusBasic> getPresenter() {
        return presenter;
    }
}
