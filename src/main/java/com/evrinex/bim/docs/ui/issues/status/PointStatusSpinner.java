/*
 * A status spinner for point issues. Its presenter is filled in by the activity component during
 * injectDependencies, and onClick opens the base spinner only when the presenter allows a status
 * change.
 */
package com.evrinex.bim.docs.ui.issues.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.BaseStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.BaseStatusSpinner;

import timber.log.Timber;

public class PointStatusSpinner extends BaseStatusSpinner<PointEntity, PointStatus> {

    /**
     * Package-private so PointStatusSpinnerInjector can assign it. It stays null until
     * injectDependencies has run.
     */
    PointStatusPresenter presenter;

    public PointStatusSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected BaseStatusPresenter<PointEntity, PointStatus> getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // For a VOID point the click is only logged, and the status list never opens.
        if (presenter.canChangeStatus()) {
            super.onClick(v);
        } else {
            Timber.e("cannot change status of Void point");
        }
    }
}
