/*
 * Binds the list-only views of a StorageAdapter.StorageListViewHolder on top of the views the base
 * binding already fills, and clears them again on unbind.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class StorageAdapter$StorageListViewHolder_ViewBinding extends StorageAdapter$StorageViewHolder_ViewBinding {
  private StorageAdapter.StorageListViewHolder target;

  @UiThread
  public StorageAdapter$StorageListViewHolder_ViewBinding(StorageAdapter.StorageListViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the inflated layout has no such view, so the
    // adapter null-checks these fields before use.
    target.versionIndicatorInFile = Utils.findOptionalViewAsType(source, R.id.version_indicator_in_file, "field 'versionIndicatorInFile'", TextView.class);
    target.versionIndicatorInSet = Utils.findOptionalViewAsType(source, R.id.version_indicator_in_set, "field 'versionIndicatorInSet'", TextView.class);
    target.fileName = Utils.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    // These three views are looked up without a type check, and each is null when absent from the
    // layout.
    target.setContainer = source.findViewById(R.id.set_container);
    target.subtitleSeparator = source.findViewById(R.id.file_subtitle_separator);
    target.listDetailsContainer = source.findViewById(R.id.details_container);
  }

  @Override
  public void unbind() {
    StorageAdapter.StorageListViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionIndicatorInFile = null;
    target.versionIndicatorInSet = null;
    target.fileName = null;
    target.setContainer = null;
    target.subtitleSeparator = null;
    target.listDetailsContainer = null;

    // The base binding clears the shared view fields only after this class has cleared its own.
    super.unbind();
  }
}
