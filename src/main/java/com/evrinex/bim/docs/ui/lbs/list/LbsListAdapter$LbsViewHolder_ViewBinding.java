/*
 * Binds the four views of an LBS list row to the fields of its holder by id and clears them again
 * on unbind.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class LbsListAdapter$LbsViewHolder_ViewBinding implements Unbinder {
    private LbsListAdapter.LbsViewHolder holder;

    @UiThread
    public LbsListAdapter$LbsViewHolder_ViewBinding(LbsListAdapter.LbsViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing from the row layout; the quoted field name is
        // used in that error message.
        holder.lbsItem = Utils.findRequiredView(source, R.id.lbs_item, "field 'lbsItem'");
        holder.lbsName = Utils.findRequiredViewAsType(source, R.id.lbs_name, "field 'lbsName'", TextView.class);
        holder.lbsNavigationArrowIcon = Utils.findRequiredView(source, R.id.lbs_navigation_arrow_icon, "field 'lbsNavigationArrowIcon'");
        holder.mLbsSelect = Utils.findRequiredView(source, R.id.lbs_select, "field 'mLbsSelect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LbsListAdapter.LbsViewHolder holder = this.holder;
        // A second unbind throws, because the holder reference is nulled on the first call before
        // the fields are cleared.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.lbsItem = null;
        holder.lbsName = null;
        holder.lbsNavigationArrowIcon = null;
        holder.mLbsSelect = null;
    }
}
