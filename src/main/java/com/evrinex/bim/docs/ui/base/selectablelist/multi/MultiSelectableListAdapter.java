/*
 * Shows items with checkboxes and tracks which ids are selected. The selected-id list sets each
 * item's checked flag when items are created and when setSelectedIds runs; binding then wires row
 * and checkbox clicks to the listener with whether the item was selected at bind time.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of items that can each be checked.
 */
public class MultiSelectableListAdapter<S extends Identifiable>
    extends BaseSelectableListAdapter<S> {
  private List<String> selectedIds = new ArrayList<>();

  public MultiSelectableListAdapter(SelectionListener<S> clickListener,
                                    boolean displayLastItemAsUnspecified,
                                    boolean displaySectionAsHeaders) {
    super(clickListener, displayLastItemAsUnspecified, displaySectionAsHeaders);
  }

  /**
   * Row and checkbox clicks report the same thing: the item and whether its id was selected when
   * the row was last bound, not a new state.
   */
  private void onCheckboxClicked(S item, boolean checked, View view) {
    listener.onItemSelected(item, checked);
  }

  private void onRowClicked(S item, boolean checked, View view) {
    listener.onItemSelected(item, checked);
  }

  public void setSelectedIds(List<String> selectedIds) {
    // A null list leaves the current selection and item flags untouched.
    if (selectedIds == null) {
      return;
    }

    // The list is kept as given, not copied, so later changes by its owner show up in later
    // contains checks.
    this.selectedIds = selectedIds;

    for (SelectableItem<S> item : items) {
      // Type 0 marks checkable rows; other types are separators and carry no checked flag.
      if (item.getType() == 0) {
        //noinspection unchecked
        ((CheckableItem<S>) item).setChecked(this.selectedIds.contains(item.getItem().getId()));
      }
    }
  }

  @Override
  protected void bindItemHolder(RecyclerView.ViewHolder holder, SelectableItem<S> selectableItem) {
    super.bindItemHolder(holder, selectableItem);

    BaseItemListHolder itemHolder = (BaseItemListHolder) holder;
    //noinspection unchecked
    CheckableItem<S> listItem = (CheckableItem<S>) selectableItem;

    S item = selectableItem.getItem();
    // Captured once per bind; a toggle reaches the click handlers only after the row is rebound,
    // as notifyDataSetChanged does.
    boolean clicked = selectedIds.contains(item.getId());
    itemHolder.checkbox.setChecked(listItem.isChecked());
    itemHolder.checkbox.setOnClickListener(view -> onCheckboxClicked(item, clicked, view));
    // The checkbox is shown and the separate checked view hidden, so only the checkbox shows
    // state.
    AppUtils.setVisible(itemHolder.checkbox);
    AppUtils.setGone(itemHolder.checked);

    itemHolder.itemView.setOnClickListener(view -> onRowClicked(item, clicked, view));
  }

  @Override
  public BaseItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    int resource = R.layout.multiple_item_list_item;
    // Any view type other than 0 gets the separator layout, matching the type check in
    // setSelectedIds.
    boolean isSeparator = viewType != 0;
    if (isSeparator) {
      resource = R.layout.item_list_item_separator;
    }
    View view = layoutInflater.inflate(resource, parent, false);
    return new BaseItemListHolder(view);
  }

  @Override
  protected SelectableItem<S> createItem(Resources resources, S item, boolean shouldUseDisplayName) {

    // Items built after setSelectedIds start checked when their id is already in the list.
    boolean selected = selectedIds.contains(item.getId());
    return new CheckableItem<>(resources, item, shouldUseDisplayName, selected);
  }

  /**
   * List item carrying its own checked flag, which drives the checkbox on bind.
   */
  private static class CheckableItem<S extends Identifiable>
      extends BaseSelectableListAdapter.ListItem<S> {
    private boolean checked;

    public CheckableItem(Resources resources, S object,
                         boolean shouldDisplayName, boolean checked) {
      super(resources, object, shouldDisplayName);
      this.checked = checked;
    }

    public boolean isChecked() {
      return checked;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }
  }
}
