package com.evrinex.bim.docs.ui.tree.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.NamedLeveledItem;

import java.util.ArrayList;
import java.util.List;

/** Base adapter for items.
 * @param <S> Represents the type of the leveled item */
@Deprecated
public abstract class TreeListAdapter<S extends NamedLeveledItem, V extends RecyclerView.ViewHolder,
        T extends TreeListAdapter.ItemListener<S>> extends RecyclerView.Adapter<V> {

    /**
     * Receives select, action and open callbacks for rows.
     */
    private final T listener;
    protected List<S> items = new ArrayList<>();
    protected String selectedId;

    protected T getListener() {
        return listener;
    }

    public interface ItemListener<S extends NamedLeveledItem> {
        /**
         * Called when the given item is selected
         *
         * @param item The item that is selected
         */
        void onItemSelected(S item);

        /**
         * Will perform an action on the given item
         *
         * @param item The item that the action will happen on
         */
        void onItemAction(S item);

        /**
         * Will open the given item
         *
         * @param item The item that will be the focus of the action
         */
        void onItemOpen(S item);
    }

    public TreeListAdapter(T listener) {
        this.listener = listener;
    }

    protected View.OnClickListener createItemClickListener(S item) {
        return view -> onItemClicked(item, view);
    }

    protected View.OnClickListener createActionClickListener(S item) {
        return view -> onItemActionClicked(item, view);
    }

    private void onItemClicked(NamedLeveledItem item, View view) {
        // Row clicks select the item; opening happens only through openItem.
        selectItem((S) item);
    }

    private void onItemActionClicked(NamedLeveledItem item, View view) {
        listener.onItemAction((S) item);
    }

    protected void selectItem(S item) {
        getListener().onItemSelected(item);
    }

    protected void openItem(S item) {
        getListener().onItemOpen(item);
    }

    protected void performItemAction(S item) {
        getListener().onItemAction(item);
    }

    public void setItems(List<S> items) {
        // The list is kept by reference, not copied; a null list makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
    }

    public void notifyItemsChanged(S item, S previousSelection) {
        // Items are found by equals; an item not in the list, or null when none matches, gives -1
        // and is skipped.
        int newItemPosition = items.indexOf(item);
        int unselectItemPosition = items.indexOf(previousSelection);

        if (newItemPosition > -1) {
            notifyItemChanged(newItemPosition);
        }
        if (unselectItemPosition > -1) {
            notifyItemChanged(unselectItemPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public abstract V createViewHolder(ViewGroup parent);
}
