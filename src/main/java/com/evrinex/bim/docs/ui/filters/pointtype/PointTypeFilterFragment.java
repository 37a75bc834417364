/*
 * Hosts the point-type filter screen: the base item-list fragment builds a
 * PointTypeFilterListFragment as its content and titles the screen from a string resource.
 * Dependencies arrive from the component during onCreate.
 */
package com.evrinex.bim.docs.ui.filters.pointtype;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.base.itemlist.BaseItemListFragment;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim360.docs.layout.R;

public class PointTypeFilterFragment extends BaseItemListFragment {

    @Override
    protected Fragment createContentFragment() {
        return new PointTypeFilterListFragment();
    }

    @Override
    protected Class getContentFragmentClass() {
        return PointTypeFilterListFragment.class;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.filter_by_point_type);
    }

    @Override
    protected ItemListPresenter getPresenter() {
        // Each call returns a new generic presenter; nothing is cached.
        return new ItemListPresenter<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so the base class finishes its own creation first.
        getComponent().injectPointTypeFilterFragment(this);
    }
}
