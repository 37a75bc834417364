/*
 * General issue list adapter that adds only component injection on attach to the shared list
 * adapter behaviour.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;

/**
 * List adapter for displaying a list of Issues.
 */
public class IssueListAdapter extends BaseIssueListAdapter<IssueEntity> {

    public IssueListAdapter(IssueSelectionListener<IssueEntity> selectListener) {
        super(selectListener);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView's context must be a TopFragmentActivity, or this cast throws.
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    }
}
