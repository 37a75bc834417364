/*
 * Feeds a RecyclerView with a flat list that mixes daily log entries and date section headers; a
 * header is an item without a daily log. The view type is the item type's ordinal:
 * onCreateViewHolder builds an entry holder for DAILY_LOG_ENTITY and a header holder for anything
 * else, and onBindViewHolder chooses the binding by whether the item has a daily log. The injected
 * helpers stay null until the adapter is attached to a RecyclerView. A single highlighted entry id
 * is kept across updates and drives the selected state of its row.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLog;
import com.evrinex.bim.docs.data.model.dailylog.StatusInfo;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogItem;
import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.ui.base.ComponentHolder;
import com.evrinex.bim.docs.util.DateUtil;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import users.AssigneeProvider;

import util.ImageLoader;
import util.ListUtils;
import util.ViewUtils;

import datastore.DataStore;

import prefs.Preferences;

public class DailyLogMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Preferences preferences;

    @Inject
    DateUtil dateUtils;

    @Inject
    DataStore dataStore;

    @Inject
    AssigneeProvider userDirectory;


    /**
     * Receives the daily log of a tapped entry row.
     */
    public interface EntryClickListener {
        void onEntryClicked(DailyLog entry);
    }

    private final EntryClickListener listener;

    /**
     * Daily log entries currently displayed
     */
    private List<DailyLogItem> items;

    /**
     * Id of the entry shown as selected, or null when none is.
     */
    private String highlightedId = null;

    /**
     * When true, an entry whose creator is not found shows the unspecified label instead of empty
     * text.
     */
    private boolean showUnspecified;
    
    /**
     * When true, entries in NOT_SYNCED state show the not-synced message.
     */
    private boolean showNotSynced;

    public DailyLogMultiAdapter(final EntryClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    private void onItemClick(DailyLog data, View v) {
        listener.onEntryClicked(data);
    }

    private void bindStatus(DailyLogMultiViewHolder holder, final Context c, final DailyLog data) {
        final StatusInfo statusInfo = data.getAttributes().getStatusInfo();
        holder.status.setText(statusInfo.getLabel());
        holder.status.setBackground(ContextCompat.getDrawable(c, statusInfo.getBackgroundRes()));
    }

    /**
     * Scans linearly for the first entry row whose daily log id matches, skipping header rows, and
     * requests a rebind of that position. Returns the index, or -1 when no row matches; id must be
     * non-null.
     */
    private int findAndNotifyItem(final String id) {
        for (int i = 0; i < items.size(); i++) {
            final DailyLog itm = items.get(i).getDailyLog();
            if (itm != null && id.equals(itm.id())) {
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    private void bindTitle(DailyLogMultiViewHolder holder, final DailyLog dailyLog) {
        final String title = dailyLog.getAttributes().getTitle();
        holder.title.setText(title);
    }

    private void bindState(final DailyLogMultiViewHolder holder, final boolean isSelected, final SyncStatus syncStatus) {
        // A row is enabled only when SYNCED and activated only when SYNC_ERROR, so a NOT_SYNCED
        // row is neither.
        holder.itemContainer.setEnabled(syncStatus.equals(SyncStatus.SYNCED));
        holder.itemContainer.setActivated(syncStatus.equals(SyncStatus.SYNC_ERROR));
        holder.itemView.setSelected(isSelected);
    }

    private void bindOfflineState(final DailyLogMultiViewHolder holder, final DailyLog entry) {
        // isAvailableOffline may return null, which counts as not available.
        final boolean isAvailableOffline = entry.isAvailableOffline() != null && entry.isAvailableOffline();
        ViewUtils.setVisible(isAvailableOffline, holder.mAvailableOffline);
    }

    private SyncStatus getSyncStatus(final DailyLog dailyLog) {
        return dailyLog.getSyncStatus();
    }

    private void bindCreatedBy(DailyLogMultiViewHolder holder, final Context c, final DailyLog data) {
        final String userId = data.getAttributes().getCreatedBy();
        // An unknown creator yields empty text unless showUnspecified is set; while the injected
        // user directory is still null, the view keeps its previous text.
        String text = "";
        if (userDirectory != null) {
            final User user = userDirectory.getUser(userId);
            if (user != null) {
                text = ImageLoader.getUserName(c.getResources(), user);
            } else if (showUnspecified) {
                text = c.getString(R.string.unspecified);
            }
            holder.createdBy.setText(text);
        }
    }

    private void bindSectionHeader(DailyLogMultiViewHolderSection holder, final Context context, final String date) {
        if (date == null) {
            // A null date leaves the header holder's texts unchanged.
            return;
        }

        final Date eventTimeAsDate = dateUtils.parseDate(date, true);

        final String eventTimeString = dateUtils.formatDate(DateUtil.DateFormat.EEEEMMMMdyyyy, eventTimeAsDate);

        final Date currentTime = DateUtil.timeProvider.toLocal(new Date());
        final String currentDay = dateUtils.formatDate(DateUtil.DateFormat.EEEEMMMMdyyyy, currentTime);

        // Today is detected by comparing the two strings formatted with the same pattern. A
        // matching date gets the today label and a dash-separated date; any other date gets an
        // empty today label and the plain date.
        if (currentDay.equals(eventTimeString)) {
            holder.today.setText(R.string.today_caps);
            holder.date.setText(context.getResources()
                    .getString(R.string.dash_separator, eventTimeString));
        } else {
            holder.today.setText("");
            holder.date.setText(eventTimeString);
        }
    }


    public void clearHighlight() {
        if (highlightedId != null) {
            // The id is copied and the field cleared before notifying, so the rebind of that row
            // already sees it as not highlighted.
            final String _id = highlightedId;
            highlightedId = null;
            findAndNotifyItem(_id);
        }
    }

    public int highlightItem(final String id) {
        // Clearing first rebinds the previously highlighted row as unselected.
        clearHighlight();
        highlightedId = id;
        return findAndNotifyItem(id);
    }

    public void setItems(final List<DailyLogItem> newItems, final boolean showUnspecified, final boolean showNotSynced) {
        // The flags are stored after the diff is applied; rows that are not rebound keep the flag
        // values they were bound with.
        ListUtils.applyDiff(items, newItems, this);
        this.showUnspecified = showUnspecified;
        this.showNotSynced = showNotSynced;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType().ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentHolder) recyclerView.getContext()).getComponent().injectDailyLogMultiAdapter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context c = holder.itemView.getContext();
        DailyLog entry = items.get(position).getDailyLog();
        // An item without a daily log is treated as a section header, so its view type must have
        // produced a header holder.
        if (entry == null) {
            bindSectionHeader((DailyLogMultiViewHolderSection) holder, c, items.get(position).getDate());
            return;
        }

        DailyLogMultiViewHolder castHolder = (DailyLogMultiViewHolder) holder;
        bindStatus(castHolder, c, entry);
        bindTitle(castHolder, entry);
        bindCreatedBy(castHolder, c, entry);
        bindOfflineState(castHolder, entry);

        // The row is selected when its id equals the highlighted id; with no highlight, the
        // comparison against null is false.
        final boolean isSelected = entry.id().equals(highlightedId);
        final SyncStatus syncStatus = getSyncStatus(entry);
        bindState(castHolder, isSelected, syncStatus);

        // The not-synced message needs both the showNotSynced flag and NOT_SYNCED status, while
        // the failure marker depends on SYNC_ERROR alone.
        final boolean shouldDisplayNotSyncedMsg = showNotSynced && syncStatus.equals(SyncStatus.NOT_SYNCED);
        boolean syncFailed = syncStatus.equals(SyncStatus.SYNC_ERROR);
        ViewUtils.setVisible(shouldDisplayNotSyncedMsg, castHolder.notSyncedMessage);
        ViewUtils.setVisible(syncFailed, castHolder.syncFailed);

        // The listener captures this row's entry and is replaced on each bind, since holders are
        // reused.
        holder.itemView.setOnClickListener(v -> onItemClick(entry, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == DailyLogItem.ItemType.DAILY_LOG_ENTITY.ordinal()) {
            return new DailyLogMultiViewHolder(inflater.inflate(R.layout.daily_logs_multi_list_item, parent, false));
        }
        // Every view type other than DAILY_LOG_ENTITY falls through to the header layout.
        return new DailyLogMultiViewHolderSection(inflater.inflate(R.layout.daily_log_list_divider, parent, false));
    }

    /**
     * Entry row holder; ButterKnife fills its fields from the row view in the constructor.
     */
    class DailyLogMultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container)
        View itemContainer;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.created_by)
        TextView createdBy;

        @BindView(R.id.not_synced_message)
        View notSyncedMessage;

        @BindView(R.id.sync_failed)
        View syncFailed;

        @BindView(R.id.available_offline)
        View mAvailableOffline;

        public DailyLogMultiViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder that shows the formatted day and an optional today label.
     */
    class DailyLogMultiViewHolderSection extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.today)
        TextView today;

        public DailyLogMultiViewHolderSection(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
