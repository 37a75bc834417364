/*
 * Shows the measurement tools as a horizontal bar of icon-and-label items and forwards taps to a
 * presenter. The presenter is injected and attached when the adapter is attached to a
 * RecyclerView, pushes the tool list back through showTools, and is detached when the adapter
 * leaves the RecyclerView. Each bind sets the row's text, icon, selected and enabled states from
 * its item and installs a click listener that selects that tool.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Measurement bottom bar adapter class. Shows the label & icon of each tool.
 */
public class MeasurementBottomBarAdapter
        extends RecyclerView.Adapter<MeasurementBottomBarAdapter.ItemViewHolder>
        implements MeasurementToolsView {

    MeasurementToolsPresenter presenter;

    private List<MeasurementToolItem> items = new ArrayList<>();


    private void onToolClicked(final MeasurementToolItem item, View view) {
        presenter.selectTool(item.getItem());
    }

    private void bindItem(ItemViewHolder viewHolder, MeasurementToolItem item) {
        viewHolder.label.setText(item.getItem().getTitleRes());
        viewHolder.icon.setImageResource(item.getItem().getIconRes());
        viewHolder.itemView.setSelected(item.isSelected());
        viewHolder.itemView.setEnabled(item.isActive());
        viewHolder.icon.setEnabled(item.isActive());
        viewHolder.label.setEnabled(item.isActive());

        // The listener is replaced on every bind because recycled holders move between items; the
        // lambda captures this bind's item, so a tap selects the tool the row now shows.
        viewHolder.itemView.setOnClickListener(v -> onToolClicked(item, v));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder,
                                 int position) {
        final MeasurementToolItem item = items.get(position);
        bindItem(viewHolder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {

    }

    @Override
    public void showTools(final List<MeasurementToolItem> items) {
        // The given list is kept as passed and every row is redrawn, since any item may have
        // changed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView's context must be a TopFragmentActivity, because injection goes through
        // its activity component; any other context fails this cast before the presenter is set.
        TopFragmentActivity activity = (TopFragmentActivity) recyclerView.getContext();
        activity.getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        presenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(
                inflater.inflate(R.layout.measurement_bottom_bar_item, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label) TextView label;
        @BindView(butterknife.R.id.icon) ImageView icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
