/*
 * Shows a storage listing of files, folders and section title rows in a RecyclerView, in either
 * list or grid layout. setViewMode must be called before rows are created or typed, because
 * viewMode maps entity types to view types and picks the layouts. setItems can add section title
 * items, then sorts the list and applies it through a diff. Binding dispatches on entity type to
 * the file or folder binders, which fill titles, thumbnails, download state and version
 * indicators. The offline, availability and download-status flags decide how download state is
 * drawn, and clicks and menu choices are forwarded to the StorageNavigationListener.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity.StorageEntityType;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.bim.docs.data.model.storage.StorageTitleItem;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.storage.StorageTitleLayout;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListener;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.FontUtil;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;

public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.StorageViewHolder> {

    /**
     * Filled by dependency injection in onAttachedToRecyclerView; bindFileEntity dereferences it,
     * so files can only be bound after the adapter is attached.
     */
    @Nullable
    GlideImageLoader thumbnailLoader;

    /**
     * Null until setViewMode is called. It converts between entity types and int view types in
     * both directions and supplies the folder and document layouts.
     */
    private StorageLayoutType viewMode;

    @NonNull
    private List<StorageEntity> items;

    @NonNull
    private StorageNavigationListener actionListener;

    /**
     * When set, documents with a non-empty custom attribute value show that value as their file
     * name.
     */
    private boolean useAlternateName;

    /**
     * Outside offline mode the download controls are hidden and file titles show NOT_SYNCED as
     * their offline status.
     */
    private boolean offlineMode;

    /**
     * When false, files whose default status is SYNCED and that are not shared are shown as
     * NOT_SYNCED, and the progress bar is drawn activated.
     */
    private boolean available;

    /**
     * Set by setItems. It makes folders show download state and also makes setItems add section
     * titles.
     */
    private boolean showDownloadStatus;

    public StorageAdapter(@NonNull StorageNavigationListener listener) {
        actionListener = listener;
        items = new ArrayList<>();
    }

    @Override
    public StorageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int view type is decoded through the same viewMode that encoded it in
        // getItemViewType.
        StorageEntityType viewEntityType = viewMode.toStorageEntityType(viewType);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Title rows use their own layout with a bold font and always get a plain
        // StorageViewHolder, whatever the view mode.
        if (viewEntityType.hasTitle()) {
            View view = layoutInflater.inflate(R.layout.storage_title_item,
                                               parent,
                                               false);
            FontUtil.applyFont(view.findViewById(R.id.title),
                                         "fonts/ArtifaktElementBold.ttf");
            return new StorageViewHolder(view);
        }

        // Stays 0 for any entity type that is neither a title, a folder, a document nor a seed
        // file.
        int viewLayoutId = 0;
        switch (viewEntityType) {
            case FOLDER:
                viewLayoutId = viewMode.getFolderLayoutRes();
                break;
            case DOCUMENT:
            case SEED_FILE:
                viewLayoutId = viewMode.getDocumentLayoutRes();
                break;
        }
        View view = layoutInflater.inflate(viewLayoutId, parent, false);
        // A layout without a card_view cannot be styled, so creation logs the problem and returns
        // null.
        if (view == null || view.findViewById(R.id.card_view) == null) {
            Timber.e("Invalid view type %s when trying to create view holder", viewType);
            return null;
        }

        View cardView = view.findViewById(R.id.card_view);
        // Card margins depend on the mode, so they are applied once here rather than on every
        // bind.
        applyCardMargins(view, cardView, viewMode == StorageLayoutType.LIST);

        // Only LIST mode gets the subclass holder; bindFileEntity casts to it in that mode.
        return viewMode == StorageLayoutType.LIST ? new StorageListViewHolder(view) : new StorageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewMode.toViewType(items.get(position).getStorageEntityType());
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        // The flag changes how every row draws its download state, so all rows are rebound.
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Assumes the RecyclerView lives in a TopFragmentActivity; the injection is what sets
        // thumbnailLoader.
        TopFragmentActivity activity = (TopFragmentActivity) recyclerView.getContext();
        activity.getActivityComponent().injectStorageAdapter(this);
    }

    public void setItems(@NonNull List<StorageEntity> items, boolean sortWithTextSections, boolean showDownloadStatus) {
        // Stored before the diff is applied, so rows rebound by the diff already see the new
        // value.
        this.showDownloadStatus = showDownloadStatus;

        if (sortWithTextSections || showDownloadStatus) {
            // Builds a new list, so from here on the caller's list is no longer sorted in place.
            items = withSectionTitles(items);
        }

        // Sorts by the entities' own ordering, which also places the section title items. Without
        // titles this reorders the caller's list.
        Collections.sort(items);

        // ListDiffer compares the old list with the new one and notifies this adapter of the
        // differences.
        ListDiffer.applyDiffToAdapter(this.items, items, this);
    }

    @Override
    public void onBindViewHolder(final StorageViewHolder holder, int position) {
        final Context ctx = holder.itemView.getContext();
        StorageEntity item = this.items.get(position);
        // Documents and seed files share the file binder; any other non-folder type is treated as
        // a section title.
        switch (item.getStorageEntityType()) {
            case DOCUMENT:
            case SEED_FILE:
                bindFileEntity(holder, ctx, (FileEntity) item);
                break;
            case FOLDER:
                bindFolderEntity(holder, ctx, item);
                break;
            default:
                ((TextView) holder.title).setText(getTitle(ctx, item));
                break;
        }

    }

    /**
     * Allows setting option to use alternative name
     * @param useAlternateName flag to use if yes
     */
    public void setUseAlternateName(boolean useAlternateName) {
        // Does not refresh rows; the flag only affects later binds.
        this.useAlternateName = useAlternateName;
    }

    /**
     * Sets view mode
     *
     * @param viewMode view mode to set
     */
    public void setViewMode(@NonNull StorageLayoutType viewMode) {
        // Does not refresh rows, and existing holders keep the layout they were inflated with.
        this.viewMode = viewMode;
    }

    /**
     * Sets the availability flag and refreshes views when it changes
     *
     * @param available availability flag
     */
    public void setAvailable(boolean available) {
        // Only a real change triggers a full refresh, so repeated calls with the same value cost
        // nothing.
        if (available != this.available) {
            this.available = available;
            notifyDataSetChanged();
        }
    }

    private boolean onMenuItemClicked(@NonNull StorageEntity entity, @NonNull MenuItem menuItem) {

        // Update and retry are forwarded to onEntityRenamed, while cancel and remove are forwarded
        // to onEntityDeleted. Every id, known or not, is reported as handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_update_downloaded_file:
            case R.id.menu_retry_failed_download:
                actionListener.onEntityRenamed(entity);
                break;
            case R.id.menu_cancel_failed_download:
            case R.id.menu_remove_from_device:
                actionListener.onEntityDeleted(entity);
                break;
        }
        return true;
    }

    private void applyCardMargins(View rootView, View cardView, boolean listLayout) {

        // Requires the card's layout params to be GridLayoutManager.LayoutParams; any other type
        // fails the cast.
        ViewGroup.MarginLayoutParams marginParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();

        final Resources resources = rootView.getResources();

        // List mode uses the left margin on both sides with a vertical gap between rows and
        // removes the card's elevation; grid mode uses one margin on all four sides.
        if (listLayout) {
            int listModeMargin = (int) resources.getDimension(R.dimen.storage_list_view_margin_between_documents);
            int listModeLeftMargin = (int) resources.getDimension(R.dimen.storage_card_item_margin_left_list);
            marginParams.setMargins(listModeLeftMargin, listModeMargin, listModeLeftMargin, listModeMargin);
            cardView.setElevation(0);
        } else {
            int gridModeMargin = (int) resources.getDimension(R.dimen.storage_card_positive_margin);
            marginParams.setMargins(gridModeMargin, gridModeMargin, gridModeMargin, gridModeMargin);
        }

        cardView.setLayoutParams(marginParams);
    }

    private void applySyncErrorStyle(@NonNull StorageViewHolder holder, SyncStatus syncStatus) {
        // A sync error dims the thumbnail and placeholder to 40% opacity, draws a filled gray
        // frame and shows the overlay text. Any other status restores full opacity and hides the
        // overlay text, but leaves the background alone.
        if (SyncStatus.SYNC_ERROR == syncStatus) {
            holder.thumbnail.setAlpha(0.4f);
            holder.placeholder.setAlpha(0.4f);
            holder.thumbnailHolder.setBackgroundResource(R.drawable.ic_frame_gray_black_fill);
            AppUtils.setVisible(holder.thumbnailOverlayText);
        } else {
            holder.thumbnail.setAlpha(1f);
            holder.placeholder.setAlpha(1f);
            AppUtils.setGone(holder.thumbnailOverlayText);
        }
    }

    private void applyThumbnailFrame(View thumbnailHolderView, boolean shouldApplyFrame) {
        // The 1dp padding keeps the image inside the frame so the frame stays visible around it.
        if (shouldApplyFrame) {
            thumbnailHolderView.setBackground(ContextCompat.getDrawable(thumbnailHolderView.getContext(), R.drawable
                    .ic_frame_gray));
            int dp1inRounded = ViewUtils.dipToPixelsRounded(1);
            thumbnailHolderView.setPadding(dp1inRounded, dp1inRounded, dp1inRounded, dp1inRounded);
        } else {
            thumbnailHolderView.setBackgroundResource(0);
            thumbnailHolderView.setPadding(0, 0, 0, 0);
        }
    }

    private void bindActionButtons(@NonNull final StorageViewHolder holder, @NonNull final StorageEntity item, boolean isDownloadable) {
        // The download listener is only attached when the entity is downloadable. The other three
        // buttons get listeners whenever they exist in the layout.
        if (holder.downloadButton != null) {
            if (isDownloadable) {
                holder.downloadButton.setOnClickListener(v -> onDownloadClicked(item, v));
            }
        }
        if (holder.actionsButton != null) {
            holder.actionsButton.setOnClickListener(v -> showActionsMenu(holder, item, v));
        }
        if (holder.downloadProgressBar != null) {
            holder.downloadProgressBar.setOnClickListener(v -> onProgressClicked(item, v));
        }
        if (holder.cancelDownloadButton != null) {
            holder.cancelDownloadButton.setOnClickListener(v -> onCancelClicked(item, v));
        }
    }

    private void bindDownloadState(@NonNull final StorageViewHolder holder, @NonNull final StorageEntity entity) {
        // Outside offline mode the whole download area is hidden and no button listeners are
        // bound.
        if (!offlineMode) {
            AppUtils.setGone(holder.downloadInfoContainer);
            return;
        }

        SyncStatus syncStatus = entity.getDefaultSyncStatus();
        // For example, a synced, unshared file shown while available is false gets the NOT_SYNCED
        // controls, with a download button instead of the actions button.
        if (syncStatus == SyncStatus.SYNCED && !available && !entity.isShared()) {
            syncStatus = SyncStatus.NOT_SYNCED;
        }

        final boolean isDocument = entity.getStorageEntityType().isDocumentType();

        // Only documents get the dimmed error styling; folders keep their look.
        if (isDocument) {
            applySyncErrorStyle(holder, syncStatus);
        }

        final boolean isDownloadable = entity.isDownloadable();
        // Each status shows exactly one main control, either download, cancel, progress or
        // actions, and then moves the extended touch target onto it.
        switch (syncStatus) {
            case NOT_SYNCED:
            case CANCELED:
                AppUtils.setInvisible(holder.downloadProgressBar, holder.actionsButton, holder.cancelDownloadButton);
                AppUtils.setVisible(holder.downloadButton);
                AppUtils.setGone(holder.pendingIndication);
                AppUtils.setVisibleOrGone(isDownloadable, holder.downloadInfoContainer);
                setExtendedTouchArea(holder, holder.downloadButton);
                break;
            case PENDING:
                AppUtils.setInvisible(holder.downloadButton, holder.actionsButton, holder.downloadProgressBar);
                AppUtils.setVisible(holder.pendingIndication, holder.cancelDownloadButton);
                setExtendedTouchArea(holder, holder.cancelDownloadButton);
                break;
            case STARTING:
            case SYNC_IN_PROGRESS:
                AppUtils.setInvisible(holder.downloadButton, holder.actionsButton);
                AppUtils.setVisible(holder.downloadProgressBar, holder.cancelDownloadButton);
                AppUtils.setGone(holder.pendingIndication);
                if (holder.downloadProgressBar != null) {
                    // The activated state marks that availability is off, and the bar's progress
                    // value is taken from the entity's priority.
                    holder.downloadProgressBar.setActivated(!available);
                    holder.downloadProgressBar.setProgress(entity.getPriority());
                }
                setExtendedTouchArea(holder, holder.cancelDownloadButton);
                break;
            case SYNC_ERROR:
                AppUtils.setInvisible(holder.downloadProgressBar, holder.downloadButton, holder.cancelDownloadButton);
                AppUtils.setVisible(holder.actionsButton);
                AppUtils.setGone(holder.pendingIndication);
                AppUtils.setVisibleOrGone(isDownloadable, holder.downloadInfoContainer);
                setExtendedTouchArea(holder, holder.downloadButton);
                // In list mode the overlay is blanked, and in grid mode it shows the
                // download-failed message.
                if (isDocument) {
                    if (viewMode == StorageLayoutType.LIST) {
                        holder.thumbnailOverlayText.setText("");
                    } else {
                        holder.thumbnailOverlayText.setText(R.string.download_failed);
                    }
                }
                break;
            case SYNCED:
                AppUtils.setInvisible(holder.downloadButton, holder.downloadProgressBar, holder.cancelDownloadButton);
                AppUtils.setGone(holder.pendingIndication);
                AppUtils.setVisible(holder.downloadInfoContainer, holder.actionsButton);
                setExtendedTouchArea(holder, holder.actionsButton);
                break;
            default:
                Timber.e("Storage Adapter doesn't know how to handle %s status", syncStatus.getValue());
                break;
        }

        // Listeners are attached after the visibility is set, whatever the status.
        bindActionButtons(holder, entity, isDownloadable);
    }

    private void bindFileEntity(@NonNull final StorageViewHolder holder, Context ctx, @NonNull FileEntity entity) {

        // Only the first set id is shown. A missing or empty set list yields null, which hides the
        // subtitle.
        List<String> versionSetIds = entity.getCurrentVersion().getSetsList();
        final String versionSetId = AppUtils.isEmptyCollection(versionSetIds) ? null : versionSetIds.get(0);
        holder.set.setText(versionSetId);

        final boolean isInVersionSet = versionSetId != null;
        AppUtils.setVisibleOrGone(isInVersionSet, holder.set);

        bindTitle(ctx, holder, entity, isInVersionSet);

        // Masks stay visible only when the file has no parent folder URN, or when it is available
        // and has no offline copy. For example, a parent URN with available set to false hides
        // them.
        final boolean addMasks = entity.getParentFolderUrn() != null && (!available || AppUtils.isTrue(entity.getOfflineCopy()));
        AppUtils.setVisibleOrGone(!addMasks, holder.mMasks != null ? holder.mMasks.toArray(new View[0]) : null);

        // Root view click listener
        holder.itemView.setOnClickListener(v -> onFileClicked(entity, v));

        // After a successful load, list rows show the thumbnail without a frame and grid rows keep
        // the frame; a failed load is framed in both modes.
        thumbnailLoader.loadFileThumbnailWithListener(this, entity, holder.thumbnail, holder.placeholder, new GlideImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSucceeded() {
                if (holder instanceof StorageListViewHolder) {
                    applyThumbnailFrame(holder.thumbnailHolder, false);
                } else {
                    applyThumbnailFrame(holder.thumbnailHolder, true);
                }
            }

            @Override
            public void onLoadFailed() {
                applyThumbnailFrame(holder.thumbnailHolder, true);
            }
        });
        bindDownloadState(holder, entity);

        // The cast below relies on onCreateViewHolder having made a StorageListViewHolder, which
        // happens only when the view mode was LIST at creation time.
        if (viewMode == StorageLayoutType.LIST) {
            Integer versionNumber = entity.getCurrentVersion().getRevisionNumber();
            CharSequence versionText = versionNumber != null ? ctx.getString(R.string.version_short, versionNumber) : null;
            boolean isDocument = entity.getStorageEntityType() == StorageEntityType.DOCUMENT;
            StorageListViewHolder listViewHolder = (StorageListViewHolder) holder;

            RelativeLayout.LayoutParams listDetailsLayoutParams = (RelativeLayout.LayoutParams) listViewHolder.listDetailsContainer.getLayoutParams();
            // Details are pinned to the top when there is a file name or subtitle to show under
            // the title, and centered otherwise.
            listDetailsLayoutParams.addRule(isDocument || isInVersionSet ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_IN_PARENT);
            listViewHolder.listDetailsContainer.setLayoutParams(listDetailsLayoutParams);

            bindFileName(listViewHolder, entity, isDocument);
            // Tablets show the version in a subtitle line; phones use the separate version
            // indicators.
            if (AppUtils.checkTablet(ctx)) {
                bindSubtitle(listViewHolder, isInVersionSet, versionText, isDocument);
            } else {
                bindVersionIndicators(listViewHolder, isInVersionSet, versionText, isDocument);
            }
        }
    }

    /**
     * Runs before bindSubtitle and bindVersionIndicators, so its reset of the title's version can
     * be overwritten by them when the version belongs on the title.
     */
    private void bindFileName(@NonNull StorageListViewHolder holder, FileEntity entity, boolean isDocument) {
        AppUtils.setVisibleOrGone(isDocument, holder.fileName);

        // The file name line is shown only for documents, and the custom attribute value is used
        // only when alternate names are enabled and that value is non-empty.
        if (holder.fileName != null && isDocument) {
            String displayedFileName = entity.getFileName();
            if (useAlternateName && !AppUtils.isNullOrEmpty(entity.getCustomAttributeValue())) {
                displayedFileName = entity.getCustomAttributeValue();
            }
            holder.fileName.setText(displayedFileName);
        }

        ((StorageTitleLayout)holder.title).setVersion("");
    }

    private void bindFolderEntity(@NonNull StorageViewHolder holder, Context ctx, StorageEntity item) {

        ((TextView) holder.title).setText(getTitle(ctx, item));

        // Root view click listener
        holder.itemView.setOnClickListener(v -> onFolderClicked(item, v));

        // Even with showDownloadStatus set, bindDownloadState still hides the area when offline
        // mode is off.
        if (showDownloadStatus) {
            bindDownloadState(holder, item);
        } else {
            AppUtils.setGone(holder.downloadInfoContainer);
        }

    }

    private void bindSubtitle(@NonNull StorageListViewHolder listHolder, boolean isInVersionSet, CharSequence versionText,
                              boolean isDocument) {
        // The separator appears only for a document in a set. The version goes to the in-file
        // indicator for documents or set members, and otherwise onto the title.
        AppUtils.setVisibleOrGone(isDocument && isInVersionSet, listHolder.subtitleSeparator);
        AppUtils.setGone(listHolder.versionIndicatorInFile);
        if (versionText != null) {
            if (isDocument || isInVersionSet) {
                AppUtils.setVisible(listHolder.versionIndicatorInFile);
                listHolder.versionIndicatorInFile.setText(versionText);
            } else {
                ((StorageTitleLayout)listHolder.title).setVersion(versionText);
            }
        }
    }

    private void bindTitle(Context ctx, @NonNull StorageViewHolder holder, FileEntity entity, boolean isInVersionSet) {
        CharSequence titleText = getTitle(ctx, entity);

        StorageTitleLayout titleLayout = (StorageTitleLayout) holder.title;

        // In grid mode, members of a version set get a single-line title; list mode leaves the
        // line setting unchanged.
        if (viewMode == StorageLayoutType.GRID) {
            titleLayout.setSingleLine(isInVersionSet);
        }
        // The title shows the real offline status only in offline mode, otherwise NOT_SYNCED.
        // Unlike bindDownloadState, this ignores availability.
        if (offlineMode) {
            titleLayout.setOfflineStatus(entity.getDefaultSyncStatus());
        } else {
            titleLayout.setOfflineStatus(SyncStatus.NOT_SYNCED);
        }
        titleLayout.setAecModelData(AppUtils.isTrue(entity.getHighlighted()));
        titleLayout.setText(titleText);
    }

    private void bindVersionIndicators(@NonNull StorageListViewHolder listHolder, boolean isInVersionSet, CharSequence
            versionText, boolean isDocument) {

        // On phones the version goes to the set indicator for set members, to the file indicator
        // for other documents, and otherwise onto the title. Without a version both indicators are
        // hidden.
        AppUtils.setVisibleOrGone(isInVersionSet, listHolder.setContainer);
        if (versionText != null) {
            if (isInVersionSet) {
                AppUtils.setVisible(listHolder.versionIndicatorInSet);
                listHolder.versionIndicatorInSet.setText(versionText);
                AppUtils.setGone(listHolder.versionIndicatorInFile);
            } else if (isDocument) {
                AppUtils.setVisible(listHolder.versionIndicatorInFile);
                listHolder.versionIndicatorInFile.setText(versionText);
                AppUtils.setGone(listHolder.versionIndicatorInSet);
            } else {
                AppUtils.setGone(listHolder.versionIndicatorInSet, listHolder.versionIndicatorInFile);
                ((StorageTitleLayout)listHolder.title).setVersion(versionText);
            }
        } else {
            AppUtils.setGone(listHolder.versionIndicatorInSet, listHolder.versionIndicatorInFile);
        }
    }

    /**
     * Both the cancel button and the progress bar route here, and cancellation is reported through
     * onEntitySelected.
     */
    private void cancelDownload(@NonNull StorageEntity entity) {
        Timber.d("Download cancel button clicked for item %s", entity.getName());
        actionListener.onEntitySelected(entity);
    }

    /**
     * The name is used when it is non-empty; otherwise the title string resource; if neither
     * exists the problem is logged and an empty title is shown.
     */
    private CharSequence getTitle(Context ctx, StorageEntity item) {
        String title = item.getName();
        Integer titleRes = item.getTitleResId();
        if (!AppUtils.isNullOrEmpty(item.getName())) {
            return item.getName();
        } else if (titleRes != null) {
            return ctx.getString(titleRes);
        } else {
            Timber.e("Missing title for entity: title=%s, titleResId=null", title);
            return "";
        }
    }

    private void onCancelClicked(@NonNull StorageEntity item, View view) {
        cancelDownload(item);
    }

    private void onDownloadClicked(@NonNull StorageEntity item, View view) {
        Timber.d("Download button clicked for file: %s", item.getName());
        // A download request is reported through onEntityRenamed, the same callback used by the
        // update and retry menu items.
        actionListener.onEntityRenamed(item);
    }

    private void onFileClicked(@NonNull FileEntity entity, View itemView) {
        Timber.d("File clicked: %s", entity.getName());
        actionListener.onFileSelected(entity);
    }

    private void onFolderClicked(@NonNull StorageEntity entity, View view) {
        Timber.d("Folder clicked: %s", entity.getName());
        // Assumes every FOLDER-typed entity is a FolderEntity; any other class fails the cast.
        actionListener.onFolderSelected((FolderEntity) entity);
    }


    private void onProgressClicked(@NonNull StorageEntity entity, View v) {
        cancelDownload(entity);
    }

    /**
     * Posted so the hit rectangles are read after layout. The clickable view's rectangle is moved
     * into the parent's coordinates and grown on each side. For example, a button at (10,5,40,35)
     * in a container at left 100 and top 20, with a 10px extension, becomes (100,15,150,65). If
     * the view or the container is not visible, the delegate is removed.
     */
    private void setExtendedTouchArea(@NonNull StorageViewHolder holder, View clickableView){
        if (holder.downloadInfoContainer != null) {
            holder.downloadInfoContainer.post(() -> {
                View parentView = null;
                if (holder.downloadInfoContainer != null) {
                    parentView = (View) holder.downloadInfoContainer.getParent();
                }
                if (parentView != null) {
                    if (clickableView != null && clickableView.getVisibility() == View.VISIBLE && holder.downloadInfoContainer.getVisibility() == View.VISIBLE) {
                        final Rect holderTouchDelegateRect = new Rect();
                        holder.downloadInfoContainer.getHitRect(holderTouchDelegateRect);

                        Rect tappableArea = new Rect();
                        clickableView.getHitRect(tappableArea);
                        float extendArea = clickableView.getResources().getDimension(R.dimen.extended_click_area_size_10);
                        tappableArea.top = (int) (tappableArea.top + (holderTouchDelegateRect.top - extendArea));
                        tappableArea.left = (int) (tappableArea.left + (holderTouchDelegateRect.left - extendArea));
                        tappableArea.bottom = (int) (tappableArea.bottom + (holderTouchDelegateRect.top + extendArea));
                        tappableArea.right = (int) (tappableArea.right + (holderTouchDelegateRect.left + extendArea));
                        parentView.setTouchDelegate(new TouchDelegate(tappableArea, clickableView));
                    } else {
                        parentView.setTouchDelegate(null);
                    }
                }
            });
        }
    }
    private void showActionsMenu(@NonNull StorageViewHolder holder, @NonNull StorageEntity entity, View view) {
        Timber.d("Actions button clicked");

        // The menu is anchored to the actions button. A synced entity gets the offline actions
        // menu, and any other status gets the error actions menu.
        PopupMenu popup = new PopupMenu(holder.itemView.getContext(), holder.actionsButton);
        SyncStatus isSynced = entity.getDefaultSyncStatus();
        boolean isDownloaded = SyncStatus.SYNCED.equals(isSynced);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(isDownloaded
                         ? R.menu.storage_offline_actions_menu
                         : R.menu.storage_error_actions_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(entity, menuItem));
        popup.setGravity(Gravity.CENTER_HORIZONTAL);
        popup.show();

    }

    /**
     * Returns true on the first match and false for an empty list.
     */
    private boolean containsType(List<StorageEntity> entities, @NonNull StorageEntityType type) {
        for (StorageEntity entity : entities) {
            if (type.equals(entity.getStorageEntityType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-selectable entities are dropped, but the title checks scan the original list, so a title
     * can appear for a type whose only entities were dropped. For example, two documents and one
     * folder, all selectable, give five items: three entities plus a folders title and a documents
     * title.
     */
    private List<StorageEntity> withSectionTitles(List<StorageEntity> entities) {
        List<StorageEntity> entityList = new ArrayList<>();
        for (StorageEntity entity : entities) {
            if (entity.isSelectable()){
                entityList.add(entity);
            }
        }
        if (containsType(entities, StorageEntityType.SEED_FILE)) {
            entityList.add(new StorageTitleItem(StorageEntityType.FILES_TITLE));
        }
        if (containsType(entities, StorageEntityType.FOLDER)) {
            entityList.add(new StorageTitleItem(StorageEntityType.FOLDERS_TITLE));
        }
        if (containsType(entities, StorageEntityType.DOCUMENT)) {
            entityList.add(new StorageTitleItem(StorageEntityType.DOCUMENTS_TITLE));
        }
        return entityList;
    }

    /**
     * Extra rows used only in LIST mode. They are nullable because list layouts differ between
     * phone and tablet.
     */
    public class StorageListViewHolder extends StorageViewHolder {
        @Nullable @BindView(R.id.file_subtitle_separator) View subtitleSeparator;
        @Nullable @BindView(R.id.version_indicator_in_file) TextView versionIndicatorInFile;
        @Nullable @BindView(R.id.version_indicator_in_set) TextView versionIndicatorInSet;
        @Nullable @BindView(R.id.details_container) View listDetailsContainer;
        @Nullable @BindView(R.id.file_name) TextView fileName;
        @Nullable @BindView(R.id.set_container) View setContainer;

        public StorageListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every field but title may be missing, depending on the inflated layout. Title rows have only
     * the title view, which the binders cast to TextView or StorageTitleLayout according to the
     * row type.
     */
    public class StorageViewHolder extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.download_button) View downloadButton;
        @Nullable @BindView(R.id.cancel_download_button) View cancelDownloadButton;
        @Nullable @BindView(R.id.actions_button) View actionsButton;
        @Nullable @BindView(R.id.thumbnail) ImageView thumbnail;
        @Nullable @BindView(R.id.placeholder) View placeholder;
        @Nullable @BindView(R.id.thumbnail_holder) View thumbnailHolder;
        @Nullable @BindView(R.id.thumbnail_container) View thumbnailContainer;
        @Nullable @BindView(R.id.thumbnail_overlay_text) TextView thumbnailOverlayText;
        @Nullable @BindView(R.id.download_progress_bar) ProgressBar downloadProgressBar;
        @Nullable @BindView(R.id.download_info_container) View downloadInfoContainer;
        @Nullable @BindView(R.id.file_subtitle) TextView set;
        @Nullable @BindView(R.id.pending_indication) View pendingIndication;
        @Nullable @BindViews({R.id.card_mask, R.id.card_thumbnail_mask, R.id.card_details_mask})
        List<View> mMasks;

        @BindView(R.id.title)
        View title;

        public StorageViewHolder(View card) {
            super(card);
            // Binding happens once in the base constructor; for a list holder ButterKnife also
            // fills the subclass fields in this call.
            ButterKnife.bind(this, card);
        }
    }
}
