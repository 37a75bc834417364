/*
 * Bottom sheet that shows an optional title and a vertical list. initViews runs from
 * onCreateDialog; an adapter set earlier through setAdapter is applied there, and one set later
 * goes straight to the existing list.
 */
package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public abstract class BottomSheetListDialog extends BottomSheetDialogBase {

  /**
   * Null until initViews runs, which is why setAdapter checks it.
   */
  protected RecyclerView recyclerView;
  protected RecyclerView.Adapter adapter;

  protected abstract @StringRes int getTitleResId();

  @Override public void initViews(final View root) {
    final View container = root.findViewById(R.id.card_view);
    final TextView title = root.findViewById(R.id.list_bottomsheet_title);
    // A title id of 0 hides the title card, since 0 is never a valid resource id.
    boolean shouldDisplayTitle = getTitleResId() != 0;
    AppUtils.setVisibleOrGone(shouldDisplayTitle, container);
    if (shouldDisplayTitle) {
      title.setText(getTitleResId());
    }

    recyclerView = root.findViewById(R.id.bottomsheet_list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    // The adapter may still be null here if setAdapter has not been called yet.
    recyclerView.setAdapter(adapter);
  }

  /**
   * Sets the adapter and applies it to the list if the list already exists
   *
   * @param adapter adapter
   */
  public void setAdapter(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }
  }

  @Override public int getLayoutResId() {
    return R.layout.list_bottomsheet_layout;
  }
}
