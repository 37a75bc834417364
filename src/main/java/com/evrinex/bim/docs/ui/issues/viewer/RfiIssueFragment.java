/*
 * Issue viewer fragment for RFI entities. It gives the base fragment the RFI spinner layout, the
 * RFI title, and the comment, activity and details fragments, and exposes the injected
 * RfiIssuePresenter. The toolbar title comes from the presenter's identifier formatting. When that
 * text equals the unspecified-identifier string, both collapsing-toolbar title appearances switch
 * to the unspecified style. The presenter is set in onCreate, after the base onCreate.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.RfiCommentFragment;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Issue Details Fragment for RFI Type Issues.
 */
public class RfiIssueFragment extends BaseViewerIssueFragment<RfiEntity, RfiStatus> {

    public static RfiIssueFragment newInstance(
            boolean isExternalContainer,
            boolean isFieldIssuesDetails) {

        RfiIssueFragment fragment = new RfiIssueFragment();
        BaseViewerIssueFragment.withArguments(isExternalContainer, isFieldIssuesDetails, fragment);
        return fragment;
    }

    /**
     * Package-private so RfiIssuePresenterInjector can assign it. It is null before onCreate.
     */
    RfiIssuePresenter presenter;

    /**
     * The body is empty, so error messages passed here are not displayed.
     */
    @Override
    public void showErrorMessage(final String message) {
    }

    @Override
    protected int getStatusSpinnerLayoutResId() {
        return R.layout.status_spinner_component_rfi;
    }

    @Override
    protected int getTitleResId() {
        return R.string.rfi;
    }

    @Override
    protected Fragment createCommentFragment() {
        return new RfiCommentFragment();
    }


    @Override
    protected Fragment createActivityFragment() {
        return new RfiActivitiesFragment();
    }

    @Override
    protected Fragment createDetailsFragment() {
        return new RfiDetailsFragment();
    }


    @Override
    protected BaseViewerIssuePresenter<RfiEntity, RfiStatus> getPresenter() {
        return presenter;
    }

    /**
     * Delegates to the presenter so the numbering setting decides the text. This needs the
     * presenter injected in onCreate.
     */
    @Override
    protected String formatTitle(RfiEntity entity) {
        return presenter.formatIdentifier(entity, getResources());
    }

    @Override
    public void onIssueUpdated(@NonNull RfiEntity issueEntity, @Nullable RfiEntity previousEntity,
                               boolean isLocationChanged, boolean isStateChanged) {
        // Base handling runs first, then the title styling is adjusted.
        super.onIssueUpdated(issueEntity, previousEntity, isLocationChanged, isStateChanged);
        String titleText = formatTitle(issueEntity);
        // Compared by exact string equality with the localized text. The style is only applied in
        // this method and never reverted here.
        String unspecifiedText = getString(R.string.rfi_custom_identifier_unspecified);

        // change text appearance when the identifier is unspecified
        if (titleText.equals(unspecifiedText)) {
            mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.rfi_title_unspecified);
            mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.rfi_title_unspecified);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter is absent during the base onCreate.
        getActivityComponent().injectRfiIssueFragment(this);
    }


}
