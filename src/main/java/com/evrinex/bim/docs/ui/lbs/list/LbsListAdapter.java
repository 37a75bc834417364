/*
 * RecyclerView adapter for LBS tree rows, building on TreeListAdapter for the item list, the
 * selected id and the click listener factories. Each row shows the entity name, marks it selected
 * when its id equals the selected id, and wires open clicks and a separate select action back to
 * the Callbacks.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim360.docs.layout.R;

public class LbsListAdapter extends TreeListAdapter<LbsEntity, LbsListAdapter.LbsViewHolder, LbsListAdapter.Callbacks> {

    public LbsListAdapter(Callbacks callbacks) {
        super(callbacks);
    }

    @Override
    public LbsViewHolder createViewHolder(ViewGroup group) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        return new LbsViewHolder(inflater.inflate(R.layout.lbs_list_item, group, false));
    }

    @Override
    public void onBindViewHolder(LbsViewHolder holder, int position) {
        LbsEntity lbsEntity = items.get(position);
        // Only entities with children are navigable: for a leaf, both the row and the arrow are
        // disabled, while the select control is left enabled and keeps its action listener.
        boolean navigable = !lbsEntity.isLeaf();
        holder.lbsName.setText(lbsEntity.getName());
        holder.lbsItem.setOnClickListener(createItemClickListener(lbsEntity));
        holder.lbsItem.setEnabled(navigable);
        // Row and select control use the same selection test, so both highlight together.
        holder.lbsItem.setSelected(lbsEntity.getId().equals(selectedId));
        holder.lbsNavigationArrowIcon.setOnClickListener(createItemClickListener(lbsEntity));
        holder.lbsNavigationArrowIcon.setEnabled(navigable);
        holder.mLbsSelect.setSelected(lbsEntity.getId().equals(selectedId));
        holder.mLbsSelect.setOnClickListener(createActionClickListener(lbsEntity));
    }

    public interface Callbacks extends TreeListAdapter.ItemListener<LbsEntity> {
    }

    class LbsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lbs_item)
        View lbsItem;

        @BindView(R.id.lbs_name)
        TextView lbsName;

        @BindView(R.id.lbs_navigation_arrow_icon)
        View lbsNavigationArrowIcon;

        @BindView(R.id.lbs_select)
        View mLbsSelect;

        public LbsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
