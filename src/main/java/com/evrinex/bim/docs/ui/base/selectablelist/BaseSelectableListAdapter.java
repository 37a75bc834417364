package com.evrinex.bim.docs.ui.base.selectablelist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter class for list of selectable items. It can show an "unspecified" entry and
 * separators between items, optionally only where the first character of the item title changes.
 */
public class BaseSelectableListAdapter<S extends Identifiable> extends RecyclerView.Adapter<BaseSelectableListAdapter.BaseItemListHolder> {

  protected List<SelectableItem<S>> items = new ArrayList<>();
  protected SelectionListener<S> listener;
  protected S selectedItem;

  private boolean showUnspecifiedItem = false;
  private boolean showHeaders = false;

  public BaseSelectableListAdapter(final SelectionListener<S> listener,
      final boolean showUnspecifiedItem, final boolean showHeaders) {
    this.listener = listener;
    this.showUnspecifiedItem = showUnspecifiedItem;
    this.showHeaders = showHeaders;
  }

  /**
   * A null item stands for the unspecified entry, which counts as selected when nothing is
   * selected. Items are compared by id, not by reference.
   */
  protected boolean isSelected(S item) {
    boolean isSelected = false;
    if (item == null) {
      isSelected = selectedItem == null;
    } else if (selectedItem != null) {
      isSelected = item.getId().equals(selectedItem.getId());
    }
    return isSelected;
  }

  public void setSelectedItem(S item) {
    this.selectedItem = item;
  }

  private void onItemClick(final S item, View view) {
    listener.onItemSelected(item, true);
  }

  private void onUnspecifiedClick(final View view) {
    listener.onItemSelected(null, true);
  }

  /**
   * Compares lowercased first characters; an empty name differs from any non-empty one.
   */
  private boolean isDifferentFirstLetter(String item1Name, String item2Name) {
    if (item1Name.isEmpty() || item2Name.isEmpty()) {
      return item1Name.isEmpty() != item2Name.isEmpty();
    }
    return item1Name.toLowerCase().charAt(0) != item2Name.toLowerCase().charAt(0);
  }

  /**
   * The first data item gets a separator only when the unspecified entry comes before it.
   */
  protected boolean isFirstHeaderShown() {
    return showUnspecifiedItem;
  }

  /**
   * Builds the list of entries to display: the unspecified item, if enabled, followed by the
   * data items and their separators.
   *
   * @param resources the resources for localization
   * @param list of data items to be displayed
   * @return a list of items to be displayed
   */
  private List<SelectableItem<S>> buildItems(Resources resources, List<S> list) {
    List<SelectableItem<S>> selectableItems = new ArrayList<>();
    // create unspecified item
    if (showUnspecifiedItem) {
      selectableItems.add(new UnspecifiedItem<>());
    }
    return addItemsWithHeaders(resources, list, selectableItems);
  }

  /**
   * Appends the data items to the result, each preceded by a separator where one is wanted.
   * An item is marked as starting a new letter when it is the first item or its first
   * character differs from the previous item's.
   *
   * @param resources localization resources
   * @param list the data items
   * @param result the list the entries are appended to
   * @return the result list with separators and items added
   */
  @CallSuper
  protected List<SelectableItem<S>> addItemsWithHeaders(Resources resources, List<S> list,
      List<SelectableItem<S>> result) {

    // An empty list adds nothing, leaving at most the unspecified entry.
    for (int i = 0; i < list.size(); i++) {

      S current = list.get(i);

      boolean isLetter = false;
      // Needs localized names of adjacent items; for example "apple" followed by "Avocado" shares
      // the letter, while "Birch" starts a new one.
      if ((i == 0) || (i > 0 && isDifferentFirstLetter(
          current.getLocalizedName(resources), list.get(i - 1)
              .getLocalizedName(resources)))) {
        isLetter = true;
      }

      boolean shouldShowHeaderOrSeparator;

      if (i == 0) {
        // the first item gets a separator only if isFirstHeaderShown() allows it
        shouldShowHeaderOrSeparator = isFirstHeaderShown();
      } else {
        // with headers enabled, a separator is added only where a new letter starts
        shouldShowHeaderOrSeparator = !(showHeaders && !isLetter);
      }

      if (shouldShowHeaderOrSeparator) {
        SelectableItem<S> item = createSeparator(current);
        // Subclasses may return null from createSeparator to skip it.
        if (item != null) {
          result.add(item);
        }
      }
      // The isLetter flag is stored as the item's selectable value.
      SelectableItem<S> listItem = createItem(resources, current, isLetter);
      result.add(listItem);
    }
    return result;
  }

  protected SelectableItem<S> createItem(final Resources resources, final S current,
      final boolean isLetter) {
    return new ListItem<>(resources, current, isLetter);
  }

  /**
   * The current item is passed so subclasses can choose a separator for it.
   */
  protected SelectableItem<S> createSeparator(S current) {
    return new SeparatorItem<>();
  }

  /**
   * Replaces the entries but does not notify; callers must call notifyDataSetChanged.
   */
  public void setItems(Resources resources, List<S> items) {
    this.items = buildItems(resources, items);
  }

  /**
   * Only used for type 0 entries, whose getItem() is not null.
   */
  protected void bindItemHolder(RecyclerView.ViewHolder holder, SelectableItem<S> selectableItem) {
    S item = selectableItem.getItem();
    BaseItemListHolder viewHolder = (BaseItemListHolder) holder;
    Context context = viewHolder.itemView.getContext();
    AppUtils.setVisibleOrGone(isSelected(item), viewHolder.checked);
    viewHolder.itemView.setOnClickListener(view -> onItemClick(item, view));
    viewHolder.name.setText(item.getLocalizedName(context.getResources()));
    AppUtils.setVisibleOrInvisible(selectableItem.isSelectable(), viewHolder.letter);
    // the letter ends up hidden in any case
    AppUtils.setGone(viewHolder.letter);
  }

  public void bindSeparatorHolder(BaseItemListHolder holder, SelectableItem<S> selectableItem) {

  }

  protected void bindUnspecifiedHolder(BaseItemListHolder holder, UnspecifiedItem<S> item) {
    Context context = holder.itemView.getContext();
    holder.itemView.setOnClickListener(view -> onUnspecifiedClick(view));
    holder.name.setText(context.getString(R.string.unspecified));

    // The check is shown only when the unspecified entry is enabled and nothing is selected.
    AppUtils.setVisibleOrGone(showUnspecifiedItem && selectedItem == null, holder.checked);

    AppUtils.setGone(holder.letter);
  }

  @Override public void onBindViewHolder(final BaseItemListHolder holder, int position) {
    final SelectableItem item = items.get(position);

    // Types: 0 for regular items, 1 for separators, 2 for the unspecified entry; other values bind
    // nothing.
    switch (item.getType()) {
      case 1:
        bindSeparatorHolder(holder, item);
        break;
      case 2:
        bindUnspecifiedHolder(holder, (UnspecifiedItem<S>) item);
        break;
      case 0:
        bindItemHolder(holder, item);
        break;
      default:
        break;
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override public BaseItemListHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    int resId;
    switch (viewType) {
      case 0:
      // The unspecified entry reuses the regular item layout; unknown types get the separator
      // layout.
      case 2:
        resId = R.layout.item_list_item;
        break;
      case 1:
      default:
        resId = R.layout.item_list_item_separator;
        break;
    }

    View root = inflater.inflate(resId, parent, false);
    BaseItemListHolder holder = new BaseItemListHolder(root);

    return holder;
  }

  /**
   * Interface that represents the select listeners
   *
   * @param <S> type of list item object
   */
  public interface SelectionListener<S extends Identifiable> {
    /**
     * The unspecified entry passes null for the item.
     */
    void onItemSelected(S item, Boolean canDismissSelf);
  }

  /**
   * An entry of the adapter. Types: 0 for regular items, 1 for separators, 2 for the
   * unspecified item.
   */
  public interface SelectableItem<S extends Identifiable> {

    boolean isSelectable();

    S getItem();

    int getType();
  }

  public static class UnspecifiedItem<S extends Identifiable> implements SelectableItem<S> {

    protected UnspecifiedItem() {
    }

    @Override public boolean isSelectable() {
      return true;
    }

    /**
     * The unspecified entry has no letter.
     */
    public String getLetter() {
      return "";
    }

    @Override public S getItem() {
      return null;
    }

    @Override public int getType() {
      return 2;
    }
  }

  /**
   * Wrapper class for a regular data item.
   */
  public static class ListItem<S extends Identifiable> implements SelectableItem<S> {

    private S item;
    private boolean selectable;
    private Resources res;

    public ListItem(final Resources resources, S item, boolean isSelectable) {
      this.res = resources;
      this.item = item;
      this.selectable = isSelectable;
    }

    @Override public boolean isSelectable() {
      return selectable;
    }

    @Override public S getItem() {
      return item;
    }

    @Override public int getType() {
      return 0;
    }

    /**
     * Gives an empty string for an empty or null name, otherwise the first character uppercased.
     */
    public String getLetter() {
      return AppUtils.isNullOrEmpty(item.getLocalizedName(res))
          ? "" : item.getLocalizedName(res).substring(0, 1).toUpperCase();
    }
  }

  /**
   * Wrapper item for items which are separators
   *
   * @param <S> list item type
   */
  private static class SeparatorItem<S extends Identifiable> implements SelectableItem<S> {

    @Override public boolean isSelectable() {
      return false;
    }

    @Override public S getItem() {
      return null;
    }

    @Override public int getType() {
      return 1;
    }
  }

  /**
   * All views are optional because the regular and separator layouts each contain only some of
   * them.
   */
  public static class BaseItemListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name) public @Nullable TextView name;
    @BindView(R.id.color_marker) public @Nullable View colorMarker;
    @BindView(R.id.letter) public @Nullable TextView letter;
    @BindView(R.id.description) public @Nullable TextView description;
    @BindView(R.id.separator) public @Nullable View separator;
    @BindView(R.id.check_box) @Nullable public CheckBox checkbox;
    @BindView(R.id.company) public @Nullable TextView company;
    @BindView(androidx.appcompat.R.id.checked) public @Nullable View checked;

    public BaseItemListHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
