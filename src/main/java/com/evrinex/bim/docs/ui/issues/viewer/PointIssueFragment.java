/*
 * Issue viewer fragment for point entities. It gives the base fragment the point status spinner
 * layout, the point title, and the fragments for its tabs, and exposes the injected
 * PointIssuePresenter through getPresenter. The presenter is set in onCreate by the activity
 * component, after the base onCreate has run. Both the comment and the activity factories build a
 * PointActivitiesFragment.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import timber.log.Timber;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsFragment;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim360.docs.layout.R;

public class PointIssueFragment extends BaseViewerIssueFragment<PointEntity, PointStatus> {

    public static PointIssueFragment newInstance(
            boolean isExternalContainer,
            boolean isFieldIssuesDetails) {

        PointIssueFragment fragment = new PointIssueFragment();
        // The two flags are stored through the base class helper, so the base fragment reads them
        // later.
        BaseViewerIssueFragment.withArguments(isExternalContainer, isFieldIssuesDetails, fragment);
        return fragment;
    }

    /**
     * Package-private so PointIssuePresenterInjector can assign it. It stays null until onCreate
     * injects it.
     */
    PointIssuePresenter presenter;

    @Override
    public void showErrorMessage(final String message) {
        // A message dialog opens only while the inherited dialog field is null. Otherwise the
        // message is dropped. The lambda's dialog parameter is the clicked dialog, not that field.
        if (dialog == null) {
            DialogUtils.createMessageDialog(
                    getContext(),
                    message,
                    getString(R.string.got_it),
                    (dialog, which) -> dialog.dismiss(),
                    true)
                    .show();
        }
    }

    @Override
    protected int getStatusSpinnerLayoutResId() {
        return R.layout.status_spinner_component_point;
    }

    @Override
    protected int getTitleResId() {
        return R.string.point;
    }

    @Override
    protected Fragment createCommentFragment() {
        // Logs at error level on every call, then still returns an activities fragment, so the
        // comment tab shows the same kind of fragment as the activity tab.
        Timber.e("new point fragment3: should not see");
        return new PointActivitiesFragment();
    }


    @Override
    protected Fragment createActivityFragment() {
        return new PointActivitiesFragment();
    }

    @Override
    protected Fragment createDetailsFragment() {
        return new PointDetailsFragment();
    }


    @Override
    protected BaseViewerIssuePresenter<PointEntity, PointStatus> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so getPresenter returns null for anything the base
        // onCreate does.
        getActivityComponent().injectPointIssueFragment(this);
    }


}
