/*
 * Shows a list of file entities as rows with a title, file name, thumbnail and separator, and
 * passes the tapped row's entity to a listener. onCreateViewHolder inflates each row, the holder's
 * binding locates its views, and onBindViewHolder fills them. The thumbnail loader is injected
 * when the adapter is attached to a RecyclerView, so rows must be bound only after attachment. The
 * given list is stored as is, and its current size drives getItemCount and the separator check.
 */
package com.evrinex.bim.docs.ui.recentlyviewed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.util.ThumbnailLoader;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecentlyViewedListAdapter
    extends RecyclerView.Adapter<RecentlyViewedListAdapter.RecentlyViewedItem> {

  /**
   * Stays null until onAttachedToRecyclerView injects it, and onBindViewHolder dereferences it
   * without a check.
   */
  ThumbnailLoader thumbnailLoader;

  private List<FileEntity> entities;
  private OnItemClickListener listener;

  public interface OnItemClickListener {
    void onItemClicked(FileEntity entity);
  }

  public RecentlyViewedListAdapter(final List<FileEntity> fileList,
      OnItemClickListener listener) {
    this.entities = fileList;
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecentlyViewedItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View pickerRecentlyViewed =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_viewed_list_item, parent,
            false);
    return new RecentlyViewedItem(pickerRecentlyViewed);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The RecyclerView's context must implement ComponentProvider, or the cast throws
    // ClassCastException.
    super.onAttachedToRecyclerView(recyclerView);
    // Injects the thumbnail loader from the hosting component
    ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);

  }

  @Override
  public void onBindViewHolder(@NonNull final RecentlyViewedItem recyclerViewHolder,
      final int position) {
    final FileEntity fileEntity = entities.get(position);
    // The click listener is replaced on every bind, so a recycled row reports the entity it shows
    // now, not the earlier one.
    recyclerViewHolder.recentlyViewedItemHolder
        .setOnClickListener(view -> listener.onItemClicked(fileEntity));
    recyclerViewHolder.title.setText(fileEntity.getTitle());
    recyclerViewHolder.fileName.setText(fileEntity.getFileName());


    // Cancel any pending image load left over from the recycled view
    Glide.with(recyclerViewHolder.recentlyViewedItemHolder.getContext())
        .clear(recyclerViewHolder.thumbnail);

    thumbnailLoader.loadThumbnail(this, fileEntity, recyclerViewHolder.thumbnail,
        recyclerViewHolder.placeholder);
    // Hides the separator only on the last row: with 3 entities, positions 0 and 1 show it and
    // position 2 hides it.
    ViewUtils.setVisible(position != entities.size() - 1, recyclerViewHolder.lineSeparator);
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }

  static class RecentlyViewedItem extends RecyclerView.ViewHolder {

    @BindView(R.id.recently_viewed_item_holder)
    View recentlyViewedItemHolder;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.placeholder)
    View placeholder;
    @BindView(R.id.line_separator)
    View lineSeparator;


    public RecentlyViewedItem(View itemView) {
      super(itemView);
      // Binding here assigns every annotated field once per holder, so the field lookups are not
      // repeated on each bind.
      ButterKnife.bind(this,itemView);
    }
  }
}
