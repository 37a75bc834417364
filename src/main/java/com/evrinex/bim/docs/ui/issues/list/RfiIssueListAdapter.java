/*
 * RFI list adapter that builds identifiers according to a numbering setting and, for RFIs with no
 * single assignee, can show the assignee list text instead.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim360.docs.layout.R;

/**
 * RFI list view adapter
 */
public class RfiIssueListAdapter extends BaseIssueListAdapter<RfiEntity> {

    /**
     * Must be set before rows bind, because each identifier lookup reads the numbering flag from
     * it.
     */
    AppSettingsStore settingsStore;

    public RfiIssueListAdapter(IssueSelectionListener<RfiEntity> listener) {
        super(listener);
    }

    @Override
    protected String getIdentifierText(RfiEntity issue, Resources resources) {
        return IssueTextHelper.getRfiIdentifierText(issue, resources, settingsStore.isRfiNumberingEnabled());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected String getAssigneeName(@NonNull RfiEntity item, Context context) {
        // With no assigned id the label is the localized unassigned text; otherwise
        // AssigneeDisplay builds it from the looked-up assignee and the showRemovedAssignees flag.
        String dueToName = AppUtils.isNullOrEmpty(item.getAttributes().getAssignedTo())
                ? context.getString(R.string.unassigned)
                : AssigneeDisplay.getAssigneeLabel(getAssignee(item.getAttributes().getAssignedTo()), context, showRemovedAssignees);
        String assigneesNames =
                AssigneeDisplay.getAssigneesText(item.getAttributes().getAssigneeList(), context.getResources(), assigneeStore);
        // The list text wins only when the label equals the unassigned text and the list text is
        // non-empty: no assigned id plus a two-member list yields the list text, while a set id
        // keeps its own label.
        boolean assigneesAvailable = context.getResources().getString(R.string.unassigned).equals(dueToName)
                && !AppUtils.isNullOrEmpty(assigneesNames);

        return assigneesAvailable ? assigneesNames : dueToName;
    }
}
