/*
 * RecyclerView adapter that shows one row per FilterItem, with a title, an icon and a switch.
 * Title and icon come from the FilterKind entry that matches the item's type. A row click flips
 * the item's isOn in place, marks it as manual, updates the switch and notifies the listener. The
 * fragment turns that notification into a presenter call.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class ViewerFilterListAdapter extends RecyclerView.Adapter<ViewerFilterListAdapter.FilterViewHolder> {
    /**
     * Set through the activity component once the adapter is attached to a RecyclerView.
     */
    AppSettingsStore repository;

    private FilterItemListener listener;
    private List<FilterItem> filters;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    }

    public ViewerFilterListAdapter(FilterItemListener listener, final List<FilterItem> filters) {
        this.listener = listener;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must be non-null.
        return filters.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem filter = filters.get(position);
        final FilterKind filterKind = FilterKind.fromType(filter.type);
        int title = filterKind.titleRes;
        int icon = filterKind.iconRes;

        holder.text.setText(title);
        holder.icon.setImageResource(icon);
        // The holder keeps the bound item for onItemClicked; binding the holder again replaces it.
        holder.filter = filter;
        // The switch shows on only when the item is both on and enabled; isOn true with isEnabled
        // false displays off.
        holder.aSwitch.setChecked(filter.isOn && filter.isEnabled);
        // Disabled rows are made non-clickable, so onItemClicked does not run for them.
        holder.itemView.setClickable(filter.isEnabled);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_item_text) TextView text;
        @BindView(R.id.filter_item_icon) ImageView icon;
        @BindView(R.id.filter_item_switch) Switch aSwitch;

        public FilterItem filter;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Changes the shared FilterItem instance directly, so the adapter's list already holds
            // the new state when the listener is told.
            boolean selected = !filter.isOn;
            filter.isOn = selected;
            filter.source = FilterItem.ItemSource.Manual;
            aSwitch.setChecked(selected);
            listener.onFilterToggled(filter);
        }
    }

    /**
     * Maps each filter item type to its title string and icon resource.
     */
    private enum FilterKind {
        MARKUPS(R.string.markups, R.drawable.ic_markup_unfilled_ind, FilterItem.ItemType.Markup),
        RFIS(R.string.rfis, R.drawable.ic_rfis_unfilled_ind, FilterItem.ItemType.Rfi),
        POINTS(R.string.points, R.raw.pushpin_point, FilterItem.ItemType.Point),
        FIELD_ISSUES(R.string.issues, R.drawable.ic_issues_unfilled_ind, FilterItem.ItemType.FieldIssue);

        final int titleRes;
        final int iconRes;
        final FilterItem.ItemType filterType;

        FilterKind(int titleRes, int iconRes, FilterItem.ItemType filterType) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.filterType = filterType;
        }

        /**
         * Scans the four entries in a row and returns null for a type without an entry.
         */
        static FilterKind fromType(FilterItem.ItemType filterType) {
            for (FilterKind v : values()) {
                if (v.filterType == filterType) {
                    return v;
                }
            }

            return null;
        }
    }
}
