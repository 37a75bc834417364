/*
 * Shows a checklist item's photo attachments as tiles in a RecyclerView and passes tile taps to a
 * listener. setPhotos replaces the list and the listener and refreshes every tile. Each bind sizes
 * its tile by the number of photos and loads the image from the attachment's URL. The image loader
 * is not created here: it is injected from the hosting activity's component when the adapter is
 * attached, which must happen before any bind.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class ChecklistItemPhotosAdapter extends RecyclerView.Adapter<ChecklistItemPhotosAdapter.PhotoViewHolder> {
  /**
   * Filled by injection in onAttachedToRecyclerView and null before then.
   */
  protected GlideImageLoader imageLoader;

  private ChecklistItemAdapterView listener;
  /**
   * Starts empty, so the item count is zero and no tiles exist until setPhotos.
   */
  private List<ChecklistItemAttachmentEntity> photos = new ArrayList<>();

  @Override
  public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater li = LayoutInflater.from(parent.getContext());
    View photoView = li.inflate(R.layout.checklist_items_section_photo, parent, false);
    return new PhotoViewHolder(photoView);
  }

  @Override
  public void onBindViewHolder(final PhotoViewHolder holder, int position) {
    final ChecklistItemAttachmentEntity photo = photos.get(position);
    String imageUrl = photo.getAttributes().getUrns().getUrl();

    Resources resources = holder.itemView.getContext().getResources();
    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) holder.photoContainer.getLayoutParams();

    // For example, one photo gets the single-photo width and no margins, while three photos each
    // get the multi-photo width plus a right margin. Because the width depends on the list size,
    // every tile must be rebound when the count changes, which notifyDataSetChanged in setPhotos
    // does.
    if (photos.size() == 1) {
      params.width = (int) resources.getDimension(R.dimen.checklist_item_single_photo_width);
      params.setMargins(0, 0, 0, 0);
    } else {
      params.width = (int) resources.getDimension(R.dimen.checklist_item_multi_photo_width);
      params.setMargins(0, 0,
        (int) resources.getDimension(R.dimen.checklist_item_multi_photo_margin), 0);
    }

    holder.photoContainer.setLayoutParams(params);
    // The lambda captures this position's attachment, and each bind sets a new listener, so a
    // recycled holder never keeps an old photo.
    holder.photoContainer.setOnClickListener(v -> onPhotoClick(photo, v));
    // The light gray color resource is used as the placeholder while the image loads.
    imageLoader.loadUrlWithPlaceholder(imageUrl, holder.photo, R.color.gray_lighter);
  }

  @Override
  public int getItemCount() {
    return photos.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().injectChecklistItemPhotosAdapter(this);
  }

  private void onPhotoClick(ChecklistItemAttachmentEntity photo, View v) {
    // The listener is only null before setPhotos, and no tiles exist then, so a tap always reaches
    // a set listener.
    listener.showResponseDetails(photo);
  }

  public void setPhotos(List<ChecklistItemAttachmentEntity> photos, ChecklistItemAdapterView listener) {
    // The caller's list is kept by reference, not copied, so the caller's later changes appear
    // only after another notify.
    this.photos = photos;
    this.listener = listener;
    notifyDataSetChanged();
  }

  static class PhotoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checklist_item_photo) ImageView photo;
    @BindView(R.id.checklist_item_photo_container) View photoContainer;

    PhotoViewHolder(View v) {
      super(v);
      // ButterKnife fills photo and photoContainer through the matching binding class in this
      // package.
      ButterKnife.bind(this, v);
    }
  }
}
