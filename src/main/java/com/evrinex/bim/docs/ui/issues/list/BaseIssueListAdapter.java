package com.evrinex.bim.docs.ui.issues.list;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.FontUtil;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base adapter for issue list.
 *
 * @param <T> An issue entity.
 */
public abstract class BaseIssueListAdapter<T extends BaseIssueEntity> extends
        RecyclerView.Adapter<BaseIssueListAdapter.BaseIssueViewHolder> {
    /**
     * Items for displaying.
     */
    public List<T> items = new ArrayList<>();

    /**
     * Clickable listener for given issue item.
     */
    private IssueSelectionListener<T> itemClickListener;

    /**
     * Local or global id of the selected row, or null when nothing is selected; bindIssue compares
     * it against both ids of each item.
     */
    private String selectedId = null;

    /**
     * Store of Assignee entities.
     */
    AssigneeManager assigneeStore;

    /**
     * DateFormatter util.
     */
    protected DateFormatter dateHelper;

    /**
     * Issue Text Helper.
     */
    protected IssueTextHelper issueDisplayHelper;

    /**
     * Whether to show "Removed" text in place of the assignee's names if they are no longer
     * associated with the project.
     */
    protected boolean showRemovedAssignees = false;

    /**
     * Constructor.
     *
     * @param itemClickListener Clickable listener for given issue item.
     */
    public BaseIssueListAdapter(IssueSelectionListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Refresh item with the specified id
     *
     * @param id The local or global id of the item
     * @return The index of the refreshed item or -1 if the item was not found.
     */
    private int refreshItemById(String id) {
        // Linear scan, stopping at the first match, so only one row is refreshed even if two items
        // share an id.
        for (int i = 0; i < items.size(); i++) {
            // Matches either id so a selection survives while an item is only known by its
            // temporary local id.
            if (id.equals(items.get(i).getId()) || id.equals(items.get(i).getTmpLocalId())) {
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    private void onItemClicked(BaseIssueEntity entity, View v) {
        // Unchecked cast; the entity always comes from items, so it is a T.
        itemClickListener.onIssueSelected((T) entity);
    }

    protected AssigneeEntity getAssignee(String assigneeId) {
        return assigneeStore.getById(assigneeId);
    }

    @Override
    public void onBindViewHolder(BaseIssueViewHolder holder, int position) {
        // The entity is captured here so the click handler reports the item bound now, not
        // whatever sits at this position later.
        final BaseIssueEntity entity = items.get(position);
        bindIssue(holder, (T) entity);
        holder.issueContainer.setOnClickListener(v -> onItemClicked(entity, v));
    }

    /**
     * Override this to provide custom location text depending on the issue type.
     *
     * @param entity The issue entity.
     * @return The location text to display. NOTE: null will turn off the location field.
     */
    protected String getLocationText(T entity) {
        return entity.getAttributes().getLocation();
    }

    /**
     * Override this to provide custom identifier text (#) depending on the issue type.
     *
     * @param entity The issue entity.
     * @return The identifier to display.
     */
    protected String getIdentifierText(T entity, Resources res) {
        return IssueTextHelper.getIssueIdentifierText(entity, res);
    }

    @Override
    public BaseIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseIssueViewHolder(inflater
                .inflate(R.layout.issue_list_item, parent, false));
    }

    /**
     * The flag is stored before diffing or notifying, so rows rebound by either path already see
     * the new value.
     */
    public void setItems(List<T> items, boolean showRemovedAssignees) {
        this.showRemovedAssignees = showRemovedAssignees;
        // When both lists share a source type, only the changed rows are updated; otherwise the
        // list is replaced outright and every row redrawn.
        if (DocUtils.isSameSourceType(this.items, items)) {
            ListDiffer.applyDiffToAdapter(this.items, items, this);
        } else {
            // The caller's list is kept, not copied, so later changes to it show up here without a
            // notify.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Select an item and return it's index.
     *
     * @param id The local or global id of the item to select.
     * @return The index of the selected item or -1 if the item doesn't exist.
     */
    public int selectItem(String id) {
        // Clearing first rebinds the old row with no selection, so at most one row shows as
        // selected.
        clearSelection();
        selectedId = id;
        return refreshItemById(id);
    }

    public void clearSelection() {
        if (selectedId != null) {
            // selectedId must be null before the refresh, or the old row would rebind still
            // selected.
            String tempId = selectedId;
            selectedId = null;
            refreshItemById(tempId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void bindIssue(BaseIssueViewHolder holder, T entity) {
        Context context = holder.itemView.getContext();
        // Enabled only when synced and activated only on sync error, so the layout can style all
        // three states apart.
        holder.issueLayout.setEnabled(entity.getDefaultSyncStatus() == SyncStatus.SYNCED);
        holder.issueLayout.setActivated(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR);
        // The sync icon shows for both error and not-synced; its activated state tells the two
        // apart.
        AppUtils.setVisibleOrGone(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR
                || entity.getDefaultSyncStatus() == SyncStatus.NOT_SYNCED, holder.iconSyncStatus);
        holder.iconSyncStatus.setActivated(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR);

        String issueId = entity.getAttributes().getIdentifier();
        // Point issues show "identifier  title" (two spaces); other kinds show "label title", the
        // label naming the identifier.
        // E.g. "12" and "Crack" give "12  Crack", with "12" in the black face and the rest in
        // book.
        if (entity.getKind() == IssueType.Point) {
            // A point not synced yet has no identifier: the server gives it one.
            if (issueId == null) issueId = "";
            String issueTitle = entity.getAttributes().getTitle();
            SpannableStringBuilder spannableString =
                    new SpannableStringBuilder(TextUtils.concat(issueId, "  ", issueTitle));

            spannableString.setSpan(
                    FontUtil.getSpan(context, "fonts/ArtifaktElementBlack.ttf"),
                    0,
                    issueId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This span starts at the identifier's end, so the separating spaces take the book
            // face as well.
            spannableString.setSpan(
                    FontUtil.getSpan(context, "fonts/ArtifaktElementBook.ttf"),
                    issueId.length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.identifierAndTitle.setText(spannableString);

        } else {
            String issueIdentifierText = getIdentifierText(entity, context.getResources());
            SpannableStringBuilder spannableString =
                    new SpannableStringBuilder(TextUtils.concat(issueIdentifierText, " ", entity.getAttributes().getTitle()));

            spannableString.setSpan(
                    FontUtil.getSpan(context, "fonts/ArtifaktElementBlack.ttf"),
                    0,
                    issueIdentifierText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                    FontUtil.getSpan(context, "fonts/ArtifaktElementBold.ttf"),
                    issueIdentifierText.length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.identifierAndTitle.setText(spannableString);
        }

        issueDisplayHelper.bindStatusView(holder.status, entity.getStatusMetadata());

        if (AppUtils.isNullOrEmpty(entity.getAttributes().getDueDate())) {
            AppUtils.setGone(holder.dueDate);
        } else {
            AppUtils.setVisible(holder.dueDate);
            Date dueDate = dateHelper.parseServerDate(entity.getAttributes().getDueDate());
            // The warning needs a parsable date, before tomorrow, on an issue that is not closed;
            // an unparsable date never warns.
            boolean isDueWarning = dueDate != null
                    && dateHelper.isBeforeTomorrow(dueDate)
                    && !entity.getStatusMetadata().isClosed();

            String dueShortDate = issueDisplayHelper.formatDate(dueDate, DateFormatter.DateFormatType.MD);
            // A warning shows the bare short date; otherwise it is wrapped in the "due on" string.
            String text = isDueWarning
                    ? dueShortDate
                    : context.getString(R.string.issue_due_on, dueShortDate);
            holder.dueDateText.setText(text);
            holder.dueDateText.setEnabled(isDueWarning);
            holder.dueDateWarningIcon.setVisibility(isDueWarning ? View.VISIBLE : View.GONE);
        }

        String assignedToName = getAssigneeName(entity, context);
        holder.assignedTo.setText(assignedToName);

        String location = getLocationText(entity);
        if (AppUtils.isNullOrEmpty(location)) {
            AppUtils.setGone(holder.locationContainer);
        } else {
            AppUtils.setVisible(holder.locationContainer);
            holder.location.setText(location);
        }

        // A row is selected when either its global or temporary local id equals selectedId; null
        // ids never match.
        boolean isSelected = (entity.getId() != null && entity.getId().equals(selectedId)
                || (entity.getTmpLocalId() != null && entity.getTmpLocalId().equals(selectedId)));

        holder.issueContainer.setSelected(isSelected);
    }

    @NonNull
    protected String getAssigneeName(T entity, Context context) {
        String assignedToName;
        String assigneeId = entity.getAttributes().getAssigneeId();
        // Null or empty assignee id reads "unassigned"; an id missing from the store reads
        // "removed" or blank, depending on showRemovedAssignees.
        if (AppUtils.isNullOrEmpty(assigneeId)) {
            assignedToName = context.getString(R.string.unassigned);
        } else {
            AssigneeEntity assignee = getAssignee(assigneeId);

            if (assignee == null) {
                assignedToName = showRemovedAssignees
                        ? context.getString(R.string.assignee_removed)
                        : "";
            } else {
                assignedToName = AssigneeDisplay
                        .getAssigneeFullName(context.getResources(), assignee);
            }
        }
        return assignedToName;
    }

    public static class BaseIssueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.issue_container)
        public View issueContainer;

        @BindView(R.id.issue_layout)
        public View issueLayout;

        @BindView(R.id.identifier_and_title)
        public TextView identifierAndTitle;

        @BindView(R.id.status)
        public TextView status;

        @BindView(R.id.icon_sync_status)
        public View iconSyncStatus;

        @BindView(R.id.due_date)
        public View dueDate;

        @BindView(R.id.due_date_warning_icon)
        public View dueDateWarningIcon;

        @BindView(R.id.due_date_text)
        public TextView dueDateText;

        @BindView(R.id.assigned_to)
        public TextView assignedTo;

        @BindView(R.id.location_container)
        public View locationContainer;

        @BindView(R.id.location)
        public TextView location;

        public BaseIssueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
