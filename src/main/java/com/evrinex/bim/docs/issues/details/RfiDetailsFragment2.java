/*
 * RFI details screen. It injects the RFI details presenter in onCreate and gives the two-panel
 * base an RfiIssueFragment viewer, an RfiListFragment, the RFI toolbar title and the RFI
 * empty-state text.
 */
package com.evrinex.bim.docs.issues.details;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * RFI details screen which handles both two panel and single panel modes.
 */
public class RfiDetailsFragment2 extends IssueDetailsFragmentBase<RfiEntity, RfiStatus> {

    /**
     * Package-private so RfiDetailsFragmentInjector can set it. It stays null until injection in
     * onCreate.
     */
    RfiPresenter presenter;

    @Override
    protected String getToolbarTitle() {
        // The title comes from the rfis string resource. FieldIssueDetailsFragment2 has no such
        // override.
        return getString(R.string.rfis);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter is not yet set while the base class's
        // onCreate runs.
        getActivityComponent().injectRfiDetailsFragment2(this);
    }


    @Override
    public BaseViewerIssueFragment<RfiEntity, RfiStatus> createDetailsFragment(boolean readOnly) {
        // Builds a new viewer on each call and passes readOnly through unchanged.
        return RfiIssueFragment.newInstance(readOnly, true);
    }

    @Override
    public RfiListFragment createListFragment() {
        return new RfiListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<RfiEntity> getPresenter() {
        return presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        return R.string.rfi_details_empty_state;
    }
}
