// Stand-in for the adapter of the maker's custom spinner library (com.evrinex.views.customspinner),
// which no registry serves: own code, written from how the app's spinners use it.
package com.evrinex.views.customspinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of a {@link CustomSpinner}'s popup: each row is inflated from one layout and filled by the
 * caller's binder, which is told whether the row is the selected item.
 */
public class CustomSpinnerAdapter<T> extends BaseAdapter {

    /** Fills one row; {@code isSelected} is true for the spinner's selected item. */
    public interface ItemBinder<T> {
        void bind(View view, T item, boolean isSelected);
    }

    private final int layoutRes;
    private final ItemBinder<T> binder;
    private final List<T> items = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean markSelected = true;

    public CustomSpinnerAdapter(@LayoutRes int layoutRes, ItemBinder<T> binder) {
        this.layoutRes = layoutRes;
        this.binder = binder;
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Nullable
    public T getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    void setMarkSelected(boolean markSelected) {
        this.markSelected = markSelected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        binder.bind(view, getItem(position), markSelected && position == selectedPosition);
        return view;
    }
}
