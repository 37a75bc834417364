package com.evrinex.bim.docs.ui.photos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.SelectableAttachment;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square attachment thumbnails with selection, deletion and sync-error states.
 */
public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoItemHolder> {

    /**
     * Injected in onAttachedToRecyclerView; it is null until the adapter is attached.
     */
    GlideImageLoader imageLoader;

    private PhotoActionListener listener;

    private List<SelectableAttachment> photos = new ArrayList<>();

    private int thumbnailSize;
    private boolean hideImages;

    /**
     * Create PhotoGalleryAdapter with PhotoActionListener
     *
     * @param listener PhotoActionListener
     */
    public PhotoGalleryAdapter(PhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Handle photo-clicked
     *
     * @param attachment photo which was clicked
     * @param view the clicked view
     */
    private void handlePhotoClick(SelectableAttachment attachment, View view) {
        listener.onPhotoClick(attachment);
    }

    /**
     * Handle photo-longclicked
     *
     * @param attachment photo which was long clicked
     * @param view the long clicked view
     * @return whether the click was handled
     */
    private boolean handlePhotoLongClick(SelectableAttachment attachment, View view) {
        return listener.onPhotoLongClick(attachment);
    }

    /**
     * Set size of the square photos in the gallery, used as both width and height
     *
     * @param width dimension for photo thumbnails in the gallery
     */
    public void setThumbnailSize(int width) {
        this.thumbnailSize = width;
        // A rebind is only needed when there are rows to resize.
        if (photos.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public PhotoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.photo_gallery_item, parent, false);
        return new PhotoItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Inject adapter with object graph when it is attached to a RecyclerView
     *
     * @param recyclerView recycler view the adapter is attached to
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().injectPhotoGalleryAdapter(this);
    }

    /**
     * Sets the list of attachments to be shown
     *
     * @param attachments list of attachments to show
     */
    public void setPhotos(List<SelectableAttachment> attachments, boolean hideImages) {
        // The flag is set before the diff so rows rebound by the diff already use it. Rows
        // unchanged by the diff keep their earlier image state.
        this.hideImages = hideImages;
        // Updates photos in place and dispatches the change notifications to this adapter.
        ListDiffer.applyDiffToAdapter(photos, attachments, this);
    }

    @Override
    public void onBindViewHolder(PhotoItemHolder holder, int position) {
        SelectableAttachment selectableAttachment = photos.get(position);
        IssueAttachment modelAttachment = selectableAttachment.getAttachment();

        // Applied on every bind because holders are recycled across size changes.
        holder.setThumbnailSize(thumbnailSize);

        //Load photo, or only the placeholder when images are hidden
        String url = hideImages ? null : modelAttachment.getAttributes().getUrl();
        imageLoader.loadUrlWithPlaceholders(url, holder.mPhoto, R.color.gray_lighter, R.drawable.ic_photo_gallery_placeholder);

        //Set padding according to selection
        boolean selected = selectableAttachment.isSelected();
        // Attachments with a sync error can never be selected for deletion, whatever isDeletable
        // says.
        boolean syncError = modelAttachment.getSyncStatus() == SyncStatus.SYNC_ERROR;
        int padding = (int) holder
                .mPhoto
                .getResources()
                .getDimension(selected ? R.dimen.gallery_photo_selected_padding : R.dimen.gallery_photo_unselected_padding);
        holder.mPhoto.setPadding(padding, padding, padding, padding);

        //Show selection checkbox based on state
        boolean isDeletable = !syncError && selectableAttachment.isDeletable();
        AppUtils.setVisibleOrGone(isDeletable && !selectableAttachment.isGone(), holder.mSelectedCheckbox);
        // The checkbox's enabled state reflects selection, not whether it can be tapped.
        holder.mSelectedCheckbox.setEnabled(selected);
        // Listeners are reset on each bind so a recycled holder reports its current attachment.
        holder.itemView.setOnClickListener(view -> handlePhotoClick(selectableAttachment, view));
        holder.itemView.setOnLongClickListener(view -> handlePhotoLongClick(selectableAttachment, view));

        AppUtils.setVisibleOrGone(syncError, holder.mSyncError);

        //Show gradient overlay, except when selected or gone
        boolean showGradient = !selectableAttachment.isGone() && !selected;
        AppUtils.setVisibleOrGone(showGradient, holder.mGradient);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    class PhotoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo_gallery_image)
        ImageView mPhoto;

        @BindView(R.id.photo_gallery_image_selector)
        ImageView mSelectedCheckbox;

        @BindView(R.id.photo_gallery_gradient)
        View mGradient;

        @BindView(R.id.sync_error)
        View mSyncError;

        public PhotoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Set the thumbnail height/width by setting the layout params manually
         *
         * @param thumbnailSize value to use as height/width for thumbnail
         */
        public void setThumbnailSize(int thumbnailSize) {
            ViewGroup.LayoutParams layoutParams = mPhoto.getLayoutParams();
            // Width and height are both set from the one value to keep thumbnails square; 0 before
            // setThumbnailSize is called.
            layoutParams.height = thumbnailSize;
            layoutParams.width = thumbnailSize;
            mPhoto.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callbacks for taps on a photo; the long-press result tells whether the event was consumed.
     */
    public interface PhotoActionListener {
        void onPhotoClick(SelectableAttachment attachment);

        boolean onPhotoLongClick(SelectableAttachment attachment);
    }
}
