/*
 * Renders markups as cards in a RecyclerView. Rows are bound from the markups list, which
 * ListDiffer updates in place. Decoded thumbnails are cached by markup id, and holdersByUrn
 * records which holder currently shows each id. This lets a thumbnail that arrives late go
 * straight onto its visible row. Selection is kept as a single id, and changes refresh only the
 * affected rows. Row clicks and failed-sync menu picks are forwarded to the MarkupItemListener.
 * dateFormatter is injected in onAttachedToRecyclerView, which must happen before the first bind.
 */
package com.evrinex.bim;

import timber.log.Timber;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.VersionLabels;
import com.evrinex.bim360.docs.layout.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This is to show the list of markups.
 */
public class MarkupListAdapter extends RecyclerView.Adapter<MarkupListAdapter.MarkupViewHolder> {

    /**
     * Owned by the adapter and changed in place by ListDiffer.applyDiffToAdapter in setMarkups.
     * Positions passed to notify calls index into this list.
     */
    private List<MarkupEntity> markups = new ArrayList<>();
    @Inject
    DateFormatter dateFormatter;

    private FileEntity file;
    /**
     * Version details passed to VersionLabels on each bind; null until setVersions is called.
     */
    private Map<Integer, FileVersionEntity> versionMap;

    /**
     * Decoded thumbnails keyed by markup id. They are kept so rebinding or recycling a row reuses
     * the image without decoding again.
     */
    private Map<String, Drawable> thumbnails = new HashMap<>();
    /**
     * Maps each markup id to the holder last bound to it. If two holders show the same id, the
     * later bind wins.
     */
    private Map<String, MarkupViewHolder> holdersByUrn = new HashMap<>();
    /**
     * Id of the selected markup; null means nothing is selected.
     */
    private String selectedUrn = null;
    private boolean actionsEnabled = true;
    private MarkupItemListener listener;

    class MarkupViewHolder extends RecyclerView.ViewHolder {
        /**
         * Markup id this holder was last bound to. Before the first bind it matches no entry, so
         * the first removal from holdersByUrn finds nothing.
         */
        String urn = "";

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.markup_thumbnail)
        ImageView thumbnail;

        @BindView(R.id.icon_markup_status)
        ImageView markup_status_icon;

        @BindView(R.id.text_markup_status)
        TextView markup_status_text;

        @BindView(R.id.markup_thumbnail_default)
        ImageView thumbnailDefault;

        @BindView(R.id.text_markup_creator_info)
        TextView creatorInfo;

        @BindView(R.id.text_markup_create_date_info)
        TextView createDateInfo;

        @BindView(R.id.text_markup_description)
        TextView description;

        @BindView(R.id.markup_content_holder)
        View markupContentHolder;

        @BindView(butterknife.R.id.action_container)
        MarkupActionMenu actionMenu;

        @BindView(R.id.markup_layout)
        View markupLayout;

        @BindView(R.id.not_synced_message)
        View notSyncedMessage;

        @BindView(R.id.syncing_message)
        View syncingMessage;

        @BindView(R.id.sync_failed)
        View syncFailed;

        @BindView(R.id.dropdown_markup_failed)
        View dropdownMarkupFailed;

        @BindView(R.id.markup_list_item_synced)
        View synced;

        public MarkupViewHolder(View v) {
            super(v);
            // Fills every @BindView field from the inflated row; a missing id fails here, at
            // holder creation.
            ButterKnife.bind(this, v);
        }
    }

    public MarkupListAdapter(MarkupItemListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener createSyncFailedClickListener(MarkupViewHolder holder,
                                                               MarkupEntity entity) {
        // A new listener is made on each bind, capturing that bind's holder and entity so a
        // recycled row acts on its current markup.
        return v -> showSyncFailedMenu(holder, entity, v);
    }

    private void showSyncFailedMenu(MarkupViewHolder holder, MarkupEntity entity, View view) {
        if (!actionsEnabled) {
            // The popup is anchored to the row's dropdown view, not to the view that was clicked.
            PopupMenu popup = new PopupMenu(holder.dropdownMarkupFailed.getContext(),
                    holder.dropdownMarkupFailed);
            popup.getMenuInflater().inflate(R.menu.markup_sync_failed_actions_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> onSyncFailedItemSelected(entity, item));
            popup.show();
        }
    }

    private boolean onSyncFailedItemSelected(MarkupEntity entity, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.markup_sync_failed_action_retry:
                listener.onMarkupDeleteRequested(entity);
                break;
            case R.id.markup_sync_failed_action_discard_changes:
                listener.onMarkupClicked(entity);
                break;
            default:
                break;
        }
        // Returning true marks every menu click as handled, including ids not matched by a case.
        return true;
    }

    private void notifyMarkupChanged(@NonNull String urn) {
        // Scans the whole list and refreshes every position whose id matches. An id that is not
        // present refreshes nothing.
        for (int i = 0; i < markups.size(); i++) {
            if (urn.equals(markups.get(i).getId())) {
                notifyItemChanged(i);
            }
        }
    }

    private void showThumbnail(MarkupViewHolder holder, Drawable drawable) {
        // The placeholder and the real image swap visibility, so exactly one of the two shows.
        AppUtils.setGone(holder.thumbnailDefault);
        AppUtils.setVisible(holder.thumbnail);

        holder.thumbnail.setImageDrawable(drawable);
    }

    @Override
    public void onBindViewHolder(MarkupViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MarkupEntity entity = markups.get(position);

        // Every bind hands the row's action menu its current markup, so a recycled row's menu
        // never keeps the previous one.
        holder.actionMenu.setEntity(entity);

        String details = VersionLabels.getDetailsForMarkup(context, entity, file, versionMap);
        // A null result becomes an empty string, so the date line never shows the word null.
        if (details == null) {
            details = "";
        }

        // Joins the created_by label and the creator name with one space.
        final String creatorInfo = String.format("%s %s", context.getString(R.string.created_by),
                entity.getAttributes().getCreatedBy());

        holder.creatorInfo.setText(creatorInfo);

        holder.createDateInfo.setText(context.getString(
                R.string.markups_list_create_date_and_version_info,
                dateFormatter.formatServerDate(
                        DateFormatter.DateFormatType.MDY,
                        entity.getAttributes().getCreatedAt()),
                details));

        // The description view is hidden when the text is null or empty. Text is set only when
        // shown, so a hidden view may still hold a recycled row's old text.
        boolean desc = !AppUtils.isNullOrEmpty(entity.getAttributes().getDescription());
        AppUtils.setVisibleOrGone(desc, holder.description);
        if (desc) {
            holder.description.setText(entity.getAttributes().getDescription());
        }

        // The layout is enabled only for SYNCED and activated only for SYNC_ERROR, so the row's
        // drawable states can tell these apart.
        boolean synced = entity.getDefaultSyncStatus() == SyncStatus.SYNCED;
        holder.markupLayout.setEnabled(synced);
        holder.markupLayout.setActivated(entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR);

        boolean notSynced = entity.getDefaultSyncStatus() == SyncStatus.NOT_SYNCED,
                syncing = entity.getDefaultSyncStatus() == SyncStatus.SYNC_IN_PROGRESS,
                syncFailed = entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR;

        // The synced indicator shows whenever none of the three other states applies. With the
        // next three lines, exactly one of the four indicators is visible.
        AppUtils.setVisibleOrGone(!notSynced && !syncing && !syncFailed, holder.synced);

        AppUtils.setVisibleOrGone(notSynced, holder.notSyncedMessage);
        AppUtils.setVisibleOrGone(syncing, holder.syncingMessage);
        AppUtils.setVisibleOrGone(syncFailed, holder.syncFailed);
        // The click listener is replaced on every bind, so a recycled row's failed-sync menu
        // targets its current entity.
        holder.syncFailed.setOnClickListener(createSyncFailedClickListener(holder, entity));

        // The raw status value from the attributes is mapped to a MarkupStatus that supplies the
        // icon and text resources.
        MarkupStatus status = MarkupStatus.fromValue(entity.getAttributes().getStatus());
        holder.markup_status_icon.setImageResource(status.getDrawableResId());
        holder.markup_status_text.setText(context.getString(status.getDetailsResId()));

        // Both branches set both views, because a recycled holder may still show a previous row's
        // thumbnail.
        final Drawable drawable = thumbnails.get(entity.getId());
        if (drawable != null) {
            showThumbnail(holder, drawable);
        } else {
            AppUtils.setGone(holder.thumbnail);
            AppUtils.setVisible(holder.thumbnailDefault);
        }

        // A null selectedUrn simply yields false here.
        final boolean isSelected = entity.getId().equals(selectedUrn);
        holder.itemView.setSelected(isSelected);
        holder.itemView.setOnClickListener(v -> onItemClicked(entity, v));
        // The holder's old id mapping is removed before it is re-registered. Otherwise a thumbnail
        // loaded for the markup it used to show would be drawn onto this row.
        holdersByUrn.remove(holder.urn);
        holder.urn = entity.getId();
        holdersByUrn.put(holder.urn, holder);
    }

    @Override
    public int getItemCount() {
        return markups.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The cast requires the RecyclerView's context to be a TopFragmentActivity. Injection here
        // fills dateFormatter before any row is bound.
        TopFragmentActivity activity = (TopFragmentActivity) recyclerView.getContext();
        activity.getActivityComponent().injectMarkupListAdapter(this);
    }

    @Override
    public MarkupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new MarkupViewHolder(
                inflater.inflate(R.layout.markup_list_item, parent, false));
    }

    private void onItemClicked(MarkupEntity entity, View v) {
        listener.onMarkupPublishRequested(entity);
    }

    public void onThumbnailLoaded(@NonNull String urn, @NonNull byte[] thumb) {
        // The bytes are decoded into a Drawable named after the urn; Drawable.createFromStream
        // returns null when decoding fails. A failure to close the in-memory stream is only
        // logged.
        InputStream is = new ByteArrayInputStream(thumb);
        Drawable thumbDrawable = Drawable.createFromStream(is, urn);
        try {
            is.close();
        } catch (IOException e) {
            Timber.e(e, "failed to close stream");
        }
        // The result is cached for later binds and pushed directly into the row bound to this urn,
        // if any. No notify call is made, so the other rows are not rebound.
        thumbnails.put(urn, thumbDrawable);
        MarkupViewHolder holder = holdersByUrn.get(urn);
        if (holder != null) {
            showThumbnail(holder, thumbDrawable);
        }
    }

    public int findPosition(@NonNull String urn) {
        // Linear search that returns the first matching position, or -1 when the id is absent.
        for (int i = 0; i < markups.size(); i++) {
            if (markups.get(i).getId().equals(urn)) {
                return i;
            }
        }
        return -1;
    }

    public void setMarkups(List<MarkupEntity> markups, FileEntity file) {
        // The file is stored before the diff runs, so rows rebound by the diff use the new file
        // for their details.
        this.file = file;
        ListDiffer.applyDiffToAdapter(this.markups, markups, this);
    }

    public void selectMarkup(String urn) {
        // The old selection is cleared first so its row redraws unselected, then the new row is
        // refreshed as selected.
        clearSelection();
        selectedUrn = urn;
        notifyMarkupChanged(selectedUrn);
    }

    public void clearSelection() {
        if (selectedUrn != null) {
            // The id is kept in a local so it is still available for the notify call after the
            // field is nulled, and that rebind then sees no selection.
            String urn = selectedUrn;
            selectedUrn = null;
            notifyMarkupChanged(urn);
        }
    }

    public void setVersions(Map<Integer, FileVersionEntity> versions) {
        versionMap = versions;
        // Every row shows version details, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setActionsEnabled(boolean actionsEnabled) {
        // No rows are refreshed; the flag is read when a failed-sync indicator is tapped.
        this.actionsEnabled = actionsEnabled;
    }
}
