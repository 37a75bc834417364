/*
 * RecyclerView adapter for the checklist list. Rows come from one backing list that setItems
 * updates through ListDiffer. Four collaborators are injected when the adapter is attached to its
 * RecyclerView, and binding and holder creation both use them. Each bind fills status, schedule
 * date, location, title and assignee, then sets the sync-state flags that drive the row's look. A
 * single highlighted id marks at most one row; highlightChecklist returns that row's position so
 * the caller can scroll to it.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List Adapter for checklists.
 */
public class ChecklistListAdapter extends RecyclerView.Adapter<ChecklistListAdapter.ChecklistViewHolder> {

    /**
     * These four fields are filled by injection in onAttachedToRecyclerView and are null before
     * it. RecyclerView calls that method when the adapter is set, before any holder is created.
     */
    LbsEntityCache lbsRepository;
    AppSettingsStore actionCenter;
    DateFormatter dateUtils;
    AssigneeManager dataManager;

    private final ChecklistClickListener clickListener;
    private boolean hasFilters;
    private boolean hasLocationFilter;
    private boolean readOnly;
    /**
     * Id of the one highlighted row, or null. It may name a checklist not yet in the list; that
     * row is then highlighted once it is bound.
     */
    private String highlightedId = null;
    /**
     * getItemCount and every bind read only this list, which setItems hands to ListDiffer together
     * with the new data.
     */
    private List<ChecklistEntity2> items;

    /**
     * Item click callback handlers
     */
    public interface ChecklistClickListener {
        void onChecklistClicked(ChecklistEntity2 checklist);
    }

    /**
     * Default (and only) constructor.
     *
     * @param clickListener Will get called on item click.
     */
    public ChecklistListAdapter(ChecklistClickListener clickListener) {
        this.clickListener = clickListener;
        items = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Only the first assignee is shown. With no assignees an empty id is passed, and the helper
     * gets the unassigned string as its fallback.
     */
    private void bindAssignee(ChecklistViewHolder holder, Resources resources, ChecklistEntity2 checklist) {
        String assigneeId = "";
        List<ChecklistAssignee> checklistAssignees = checklist.getAttributes().getAssignees();

        if (checklistAssignees != null && !checklistAssignees.isEmpty()) {
            assigneeId = checklistAssignees.get(0).getAssigneeId();
        }
        holder.assignedTo.setText(ViewUtils.getAssigneeDisplayName(resources, dataManager, hasFilters, assigneeId,R.string.unassigned));
    }

    private void bindScheduleDate(ChecklistViewHolder holder, ChecklistEntity2 checklist) {
        // The whole date row is hidden when no scheduled date is set.
        if (AppUtils.isNullOrEmpty(checklist.getAttributes().getScheduledDate())) {
            AppUtils.setGone(holder.scheduleDate);
        } else {
            AppUtils.setVisible(holder.scheduleDate);
            final Date scheduleDate = dateUtils.parseServerDate(checklist.getAttributes().getScheduledDate());
            // A date counts as overdue only if it parses, lies in the past and the status is not
            // completed. For example, yesterday on an open checklist shows the warning icon and
            // enabled text; the same date on a completed checklist shows the normal icon.
            final boolean isDateEnabled = scheduleDate != null && dateUtils.isInPast(scheduleDate) && !checklist.getAttributes().getStatus().isCompleted();
            final String dateText = dateUtils.formatDate(DateFormatter.DateFormatType.MD, scheduleDate);
            holder.scheduleDateText.setText(dateText);
            holder.scheduleDateText.setEnabled(isDateEnabled);
            AppUtils.setVisibleOrGone(!isDateEnabled, holder.scheduleDateIcon);
            AppUtils.setVisibleOrGone(isDateEnabled, holder.scheduleDateWarningIcon);
        }
    }

    private void bindLocation(ChecklistViewHolder holder, Context context, ChecklistEntity2 checklist) {
        String locId = checklist.getAttributes().getLocationId();
        // The location's ancestors are joined into one string; an empty result shows the
        // unspecified text instead.
        String location = AppUtils.joinNames(lbsRepository.getAncestors(lbsRepository.getById(locId)));
        boolean hasLocation = !AppUtils.isNullOrEmpty(location);
        holder.location.setText(hasLocation ? location : context.getString(R.string.unspecified));
    }

    private void bindSyncState(ChecklistViewHolder holder, boolean isHighlighted, SyncStatus syncStatus) {
        // Enabled only when SYNCED and activated only on SYNC_ERROR; the row's drawable states
        // presumably render these.
        holder.itemContainer.setEnabled(syncStatus.equals(SyncStatus.SYNCED));
        holder.itemContainer.setActivated(syncStatus.equals(SyncStatus.SYNC_ERROR));
        holder.itemView.setSelected(isHighlighted);
    }

    /**
     * Find the checklist by checklistId, and if it exists, update it.
     */
    private int updateItemById(String checklistId) {
        // Linear scan that notifies only the first row with this id. checklistId must be non-null,
        // since equals is called on it. Returns RecyclerView.NO_POSITION (-1) when the id is
        // absent.
        for (int i = 0; i < items.size(); i++) {
            if (checklistId.equals(items.get(i).getId())) {
                notifyItemChanged(i);
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Called when user clicks on checklist.
     */
    private void onItemClicked(ChecklistEntity2 checklist, View ignored) {
        clickListener.onChecklistClicked(checklist);
    }

    private void bindStatus(ChecklistViewHolder holder, Context context, ChecklistEntity2 checklist) {
        ChecklistStatus status = checklist.getAttributes().getStatus();
        holder.status.setText(status.getLabel());
        holder.status.setBackground(ContextCompat.getDrawable(context, status.getBackgroundRes()));
    }

    private SyncStatus getSyncStatus(ChecklistEntity2 checklist) {
        return checklist.getSyncStatus();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().injectChecklistListAdapter(this);
    }

    @Override
    public ChecklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.checklist_list_item, parent, false);
        return new ChecklistViewHolder(view);
    }

    class ChecklistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_container) View itemContainer;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.due_date) View scheduleDate;
        @BindView(R.id.schedule_date_icon) View scheduleDateIcon;
        @BindView(R.id.schedule_date_warning_icon) View scheduleDateWarningIcon;
        @BindView(R.id.schedule_date_text) TextView scheduleDateText;
        @BindView(butterknife.R.id.title) TextView title;
        @BindView(R.id.assigned_to) TextView assignedTo;
        @BindView(R.id.location_container) View locationContainer;
        @BindView(R.id.location) TextView location;
        @BindView(R.id.not_synced_message) View notSyncedMessage;
        @BindView(R.id.sync_failed) View syncFailed;

        public ChecklistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The location row's visibility is fixed when the holder is created, from the injected
            // setting.
            AppUtils.setVisibleOrGone(actionCenter.isLbsEnabled(), locationContainer);
        }
    }

    @Override
    public void onBindViewHolder(final ChecklistViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final Resources resources = context.getResources();
        final ChecklistEntity2 checklist = items.get(position);

        bindStatus(holder, context, checklist);
        bindScheduleDate(holder, checklist);
        bindLocation(holder, context, checklist);
        holder.title.setText(checklist.getAttributes().getTitle());
        bindAssignee(holder, resources, checklist);

        final String checklistId = checklist.getId();
        // A null id is never highlighted, even while highlightedId is also null.
        boolean isHighlighted = checklistId != null && checklistId.equals(highlightedId);
        SyncStatus syncStatus = getSyncStatus(checklist);
        bindSyncState(holder, isHighlighted, syncStatus);

        // The not-synced message appears only in read-only mode, while the sync-failed marker
        // appears whenever the status is SYNC_ERROR.
        boolean isNotSynced = readOnly && syncStatus.equals(SyncStatus.NOT_SYNCED);
        boolean isSyncFailed = syncStatus.equals(SyncStatus.SYNC_ERROR);
        AppUtils.setVisibleOrGone(isNotSynced, holder.notSyncedMessage);
        AppUtils.setVisibleOrGone(isSyncFailed, holder.syncFailed);

        // The listener is replaced on every bind, so a recycled view always reports the checklist
        // it currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(checklist, view));
    }

    /**
     * Update displayed list of items.
     */
    public void setItems(List<ChecklistEntity2> checklists,
                         boolean hasFilters, boolean hasLocationFilter,
                         boolean readOnly) {
        ListDiffer.applyDiffToAdapter(items, checklists, this);
        this.hasFilters = hasFilters;
        this.hasLocationFilter = hasLocationFilter;
        this.readOnly = readOnly;
    }

    public void clearPendingHighlight() {
        // The field is cleared before notifying, so the rebound row is drawn without the
        // highlight.
        if (highlightedId != null) {
            String old = highlightedId;
            highlightedId = null;
            updateItemById(old);
        }
    }

    public int highlightChecklist(String checklistId) {
        // Removes any previous highlight first, which keeps at most one highlighted row.
        clearPendingHighlight();
        highlightedId = checklistId;
        // Returns the row position for scrolling, or NO_POSITION when the checklist is not in the
        // list yet.
        return updateItemById(checklistId);
    }

}
