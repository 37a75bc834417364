/*
 * Lists prefix values as a single-selection list of PrefixFilterItem entries. In onCreate the
 * component sets the package-private presenter through PrefixFilterListFragmentInjector. The
 * adapter is created next, and the base class gets both from the getters.
 */
package com.evrinex.bim.docs.ui.filters.prefix;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public class PrefixFilterListFragment
        extends SingleSelectableListFragment<PrefixFilterItem, SingleSelectableListView<PrefixFilterItem>> {

    private BaseSelectableListAdapter<PrefixFilterItem> adapter;

    /**
     * Package-private so PrefixFilterListFragmentInjector can assign it.
     */
    PrefixFilterPresenter presenter;

    @Override
    public BaseSelectableListAdapter<PrefixFilterItem> getAdapter() {
        return adapter;
    }

    @Override
    public PrefixFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().injectPrefixFilterListFragment(this);

        // The adapter is built once per instance; a repeated onCreate keeps it.
        if (adapter == null) {
            adapter = new BaseSelectableListAdapter<>(this, false, false);
        }
    }
}
