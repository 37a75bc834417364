/*
 * Feeds a RecyclerView of filter rows: each row shows a filter type's title and its current value,
 * and a tap reports that type to the listener. The item list and the value map are filled
 * separately through setItems and putValue, and neither call refreshes the list, so the caller
 * must notify the adapter afterwards.
 */
package com.evrinex.bim.docs.ui.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class BaseFilterSelectionListAdapter
    extends RecyclerView.Adapter<BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder> {

    /**
     * May be null, in which case row taps do nothing.
     */
    private final FilterSelectionListener listener;
    private List<FilterType> items = new ArrayList<>();

    /**
     * Current value text for each filter type; a type with no entry, or an empty one, is shown
     * with the "any" string.
     */
    private HashMap<FilterType, String> values = new HashMap<>();

    BaseFilterSelectionListAdapter(FilterSelectionListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(FilterType item, View view) {
        if (listener != null) {
            listener.onFilterSelected(item);
        }
    }

    @Override
    public FilterSelectionListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterSelectionListItemViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_selection_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterSelectionListItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        final FilterType filterType = items.get(position);
        // The value is found by type, not by position, so it stays with its type when the item
        // order changes.
        String value = values.get(filterType);
        holder.title.setText(filterType.getDisplayText(context.getResources()));
        holder.value.setText(
            AppUtils.isNullOrEmpty(value)
                ? context.getString(R.string.any)
                : value);
        // The listener captures this position's type, so rebinding a recycled holder replaces it
        // with one for the holder's new type.
        holder.itemView.setOnClickListener(view -> onItemClicked(filterType, view));
    }

    public void setItems(List<FilterType> items) {
        // Keeps the list as given, without copying it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void putValue(FilterType filterType, String value) {
        values.put(filterType, value);
    }

    interface FilterSelectionListener {

        void onFilterSelected(FilterType item);
    }

    class FilterSelectionListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_title)
        TextView title;

        @BindView(R.id.filter_value)
        TextView value;

        FilterSelectionListItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
