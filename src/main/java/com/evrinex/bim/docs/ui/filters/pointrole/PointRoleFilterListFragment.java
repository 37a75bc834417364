/*
 * Shows point-role values as a single-selection list of PrefixFilterItem entries. During onCreate
 * the component fills the package-private presenter field through
 * PointRoleFilterListFragmentInjector. The adapter is built right after, and the base class
 * reaches both through the two getters.
 */
package com.evrinex.bim.docs.ui.filters.pointrole;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterItem;

public class PointRoleFilterListFragment
        extends SingleSelectableListFragment<PrefixFilterItem, SingleSelectableListView<PrefixFilterItem>> {

    private BaseSelectableListAdapter<PrefixFilterItem> adapter;

    /**
     * Package-private so PointRoleFilterListFragmentInjector, in the same package, can assign it.
     */
    PointRoleFilterPresenter presenter;

    @Override
    public BaseSelectableListAdapter<PrefixFilterItem> getAdapter() {
        return adapter;
    }

    @Override
    public PointRoleFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().injectPointRoleFilterListFragment(this);

        // The null check keeps an adapter already built for this instance instead of replacing it
        // and losing its state.
        if (adapter == null) {
            adapter = new BaseSelectableListAdapter<>(this, false, false);
        }
    }

}
