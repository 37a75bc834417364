/*
 * Connects a storage list row's view fields to the widgets inside its inflated layout, and later
 * releases them. The constructor looks up each widget by id in the source view and stores it on
 * the holder. Only the title must be present; every other field is left null when its id is
 * missing from the layout. unbind must be called at most once per binding and sets every field
 * back to null.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StorageAdapter$StorageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as already
   * cleared.
   */
  private StorageAdapter.StorageViewHolder target;

  @UiThread
  public StorageAdapter$StorageViewHolder_ViewBinding(StorageAdapter.StorageViewHolder target,
      View source) {
    this.target = target;

    // The title is the only required view, so a layout without this id fails here instead of
    // leaving a null field.
    target.title = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.title, "field 'title'");
    // Optional lookups return null when the id is absent, so layouts that lack a subtitle still
    // bind and the holder must null-check this field.
    target.set = Utils.findOptionalViewAsType(source, com.evrinex.bim360.docs.layout.R.id.file_subtitle, "field 'set'", TextView.class);
    target.downloadInfoContainer = source.findViewById(com.evrinex.bim360.docs.layout.R.id.download_info_container);
    target.downloadButton = source.findViewById(com.evrinex.bim360.docs.layout.R.id.download_button);
    target.cancelDownloadButton = source.findViewById(com.evrinex.bim360.docs.layout.R.id.cancel_download_button);
    target.downloadProgressBar = Utils.findOptionalViewAsType(source, com.evrinex.bim360.docs.layout.R.id.download_progress_bar, "field 'downloadProgressBar'", ProgressBar.class);
    target.actionsButton = source.findViewById(com.evrinex.bim360.docs.layout.R.id.actions_button);
    target.thumbnailHolder = source.findViewById(com.evrinex.bim360.docs.layout.R.id.thumbnail_holder);
    target.thumbnail = Utils.findOptionalViewAsType(source, com.evrinex.bim360.docs.layout.R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.thumbnailContainer = source.findViewById(com.evrinex.bim360.docs.layout.R.id.thumbnail_container);
    target.placeholder = source.findViewById(com.evrinex.bim360.docs.layout.R.id.placeholder);
    target.thumbnailOverlayText = Utils.findOptionalViewAsType(source, com.evrinex.bim360.docs.layout.R.id.thumbnail_overlay_text, "field 'thumbnailOverlayText'", TextView.class);
    target.pendingIndication = source.findViewById(com.evrinex.bim360.docs.layout.R.id.pending_indication);
    // Gathers the three mask overlays into one list and drops any that the layout lacks, so a row
    // with only a card mask yields a one-element list.
    target.mMasks = Utils.listFilteringNull(
      source.findViewById(com.evrinex.bim360.docs.layout.R.id.card_mask), 
      source.findViewById(com.evrinex.bim360.docs.layout.R.id.card_thumbnail_mask), 
      source.findViewById(com.evrinex.bim360.docs.layout.R.id.card_details_mask));
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageAdapter.StorageViewHolder target = this.target;
    // Reading the target first and failing on null makes a second unbind call an error rather than
    // a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means even a partly finished unbind counts
    // as done.
    this.target = null;

    target.title = null;
    target.set = null;
    target.downloadInfoContainer = null;
    target.downloadButton = null;
    target.cancelDownloadButton = null;
    target.downloadProgressBar = null;
    target.actionsButton = null;
    target.thumbnailHolder = null;
    target.thumbnail = null;
    target.thumbnailContainer = null;
    target.placeholder = null;
    target.thumbnailOverlayText = null;
    target.pendingIndication = null;
    target.mMasks = null;
  }
}
