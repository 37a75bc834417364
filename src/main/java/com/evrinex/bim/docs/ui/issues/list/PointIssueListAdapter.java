/*
 * Adapter for point lists that inflates its own row layout, shows each point's X and Y coordinates
 * in the assignee text view, and exposes the list it holds.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class PointIssueListAdapter extends BaseIssueListAdapter<PointEntity> {

    public PointIssueListAdapter(IssueSelectionListener<PointEntity> selectListener) {
        super(selectListener);
    }

    @Override
    public void bindIssue(BaseIssueViewHolder holder, PointEntity pointEntity) {
        super.bindIssue(holder, pointEntity);
        // The coordinates are joined by five spaces, so values printing as 12 and 4 give "12
        // 4".
        final String coords = pointEntity.getAttributes().getX() + "     " + pointEntity.getAttributes().getY();
        holder.assignedTo.setText(coords);
    }

    @Override
    public BaseIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching to the parent, because the RecyclerView attaches
        // rows itself.
        return new BaseIssueViewHolder(inflater.inflate(R.layout.point_list_item, parent, false));
    }

    @Override
    public void setItems(List<PointEntity> items, boolean showAssigneeWarning) {
        // Replaces the list by reference and redraws every row, so later changes to the passed
        // list appear on the next redraw.
        this.showRemovedAssignees = showAssigneeWarning;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<PointEntity> getIssues() {
        return items;
    }
}
