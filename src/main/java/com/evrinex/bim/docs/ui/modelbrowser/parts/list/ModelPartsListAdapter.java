/*
 * Renders model parts as tree-list rows, each with a name, a navigation arrow and an overflow
 * menu. Row and arrow clicks go through the base adapter's item click listener. The menu offers
 * select or deselect depending on whether the part's id matches the base's selectedId, plus
 * properties. Menu choices change the row's selected state at once and are passed to the base
 * adapter or to ModelPartListView.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public class ModelPartsListAdapter
    extends TreeListAdapter<ModelPartEntity, ModelPartsListAdapter.ModelPartViewHolder,
    ModelPartListView> {

  public ModelPartsListAdapter(ModelPartListView listener) {
    super(listener);
  }

  @Override
  public ModelPartViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ModelPartViewHolder(
        inflater.inflate(R.layout.model_parts_list_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ModelPartViewHolder holder, int position) {
    ModelPartEntity part = items.get(position);

    // A part with null or empty child ids disables both the row and the arrow, so only parts with
    // children can be navigated into.
    boolean isSelectable = !AppUtils.isNullOrEmpty(part.getChildIds());

    holder.partName.setText(part.getPartName());

    holder.partItem.setOnClickListener(createItemClickListener(part));
    holder.partItem.setEnabled(isSelectable);
    // Highlighting comes from the base's selectedId, so it has to be set again on every bind
    // because recycled holders keep their old state.
    holder.partItem.setSelected(part.getId().equals(selectedId));

    holder.partNavigationArrowIcon.setOnClickListener(createItemClickListener(part));
    holder.partItem.setSelected(part.getId().equals(selectedId));
    holder.partNavigationArrowIcon.setEnabled(isSelectable);

    // The listener captures this holder and part, and the menu is built only when it is clicked,
    // so it reflects selectedId at that moment.
    holder.partMenu.setOnClickListener(createMenuClickListener(holder, part));
  }

  private View.OnClickListener createMenuClickListener(ModelPartViewHolder holder,
                                                       ModelPartEntity part) {
    return view -> showPartMenu(holder, part, view);
  }

  private void showPartMenu(ModelPartViewHolder holder, final ModelPartEntity item, View view) {
    Context context = holder.partMenu.getContext();
    // Anchoring to the menu view places the popup next to the row's menu button.
    PopupMenu popupMenu = new PopupMenu(context, holder.partMenu);

    Menu menu = popupMenu.getMenu();

    MenuInflater menuInflater = popupMenu.getMenuInflater();
    menuInflater.inflate(R.menu.parts_menu, menu);

    String id = item.getId();
    boolean selected = id.equals(this.selectedId);

    // Select and deselect are mutually exclusive, so exactly one of them is visible for any part.
    menu.findItem(R.id.menu_part_select).setVisible(!selected);
    menu.findItem(R.id.menu_part_deselect).setVisible(selected);

    popupMenu.setOnMenuItemClickListener(clickedItem -> handleMenuItem(item, holder, clickedItem));
    popupMenu.show();
  }

  private boolean handleMenuItem(ModelPartEntity item, ModelPartViewHolder holder,
                                 MenuItem menuItem) {
    // The row's selected flag is flipped right away for immediate feedback. After that, deselect
    // goes to openItem and select to performItemAction in the base adapter.
    switch (menuItem.getItemId()) {
      case R.id.menu_part_deselect:
        holder.partItem.setSelected(false);
        openItem(item);
        break;
      case R.id.menu_part_properties:
        getListener().onPartPropertiesClicked(item);
        break;
      case R.id.menu_part_select:
        holder.partItem.setSelected(true);
        performItemAction(item);
        break;
    }

    // Returning true consumes the click for every item, including ids not handled above.
    return true;
  }

  /**
   * Holder for one row; the fields are package-private so the generated binding can assign them.
   */
  class ModelPartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.part_item)
    View partItem;
    @BindView(R.id.part_menu)
    View partMenu;
    @BindView(R.id.part_name)
    TextView partName;
    @BindView(R.id.part_navigation_arrow_icon)
    View partNavigationArrowIcon;

    public ModelPartViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
