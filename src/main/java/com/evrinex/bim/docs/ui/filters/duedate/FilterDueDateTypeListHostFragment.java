/*
 * Host screen that embeds a new FilterDueDateTypeListFragment as its content and takes its title
 * from a string resource id passed in the arguments. Create it through newInstance, because
 * getScreenName reads that argument.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListView;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterItemListFragment;

public class FilterDueDateTypeListHostFragment extends PresenterItemListFragment<ItemListPresenter<ItemListView>> {

    public static FilterDueDateTypeListHostFragment newInstance(int titleResId) {
        Bundle args = new Bundle();
        // Only the resource id is stored, so the text is looked up again each time getScreenName
        // runs.
        args.putInt("ARGS_LIST_TITLE_ID", titleResId);
        FilterDueDateTypeListHostFragment fragment = new FilterDueDateTypeListHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    protected Fragment createContentFragment() {
        return new FilterDueDateTypeListFragment();
    }

    @Override
    protected Class getContentFragmentClass() {
        return FilterDueDateTypeListFragment.class;
    }

    @Override
    protected String getScreenName() {
        // Turns the id stored under ARGS_LIST_TITLE_ID into its string.
        return getString(getArguments().getInt("ARGS_LIST_TITLE_ID"));
    }
}
