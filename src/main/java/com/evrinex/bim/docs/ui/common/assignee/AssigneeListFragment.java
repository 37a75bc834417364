package com.evrinex.bim.docs.ui.common.assignee;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;

public class AssigneeListFragment extends com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment<AssigneeEntity> {
    AssigneeListPresenter presenter;
    LoginManager dataManager;

    private AssigneeListAdapter<AssigneeEntity> listAdapter;

    /**
     * @param assigneeType the assignee type to create the list for
     * @param isRawList    whether the list should be shown unfiltered
     * @return an {@link AssigneeListFragment} that shows the empty selection item
     */
    public static AssigneeListFragment newInstance(AssigneeType assigneeType, boolean isRawList) {
        return newInstanceWithOptions(assigneeType, /*showingEmptySelectedItem=*/ true, isRawList);
    }

    /**
     * @param assigneeType             the assignee type to create the list for
     * @param showingEmptySelectedItem whether the list shows the empty selection item
     * @param isRawList                whether the list should be shown unfiltered
     * @return an {@link AssigneeListFragment}
     */
    public static AssigneeListFragment newInstanceWithOptions(
            AssigneeType assigneeType,
            boolean showingEmptySelectedItem,
            boolean isRawList) {
        Bundle args = createArguments(assigneeType);
        args.putBoolean("arg_is_showing_empty_selection", showingEmptySelectedItem);
        args.putBoolean("arg_is_raw_list", isRawList); // A raw, unfiltered list

        AssigneeListFragment fragment = new AssigneeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseSelectableListAdapter<AssigneeEntity> getAdapter() {
        return listAdapter;
    }

    @Override
    public AssigneeListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the adapter below needs dataManager.
        getComponent().injectAssigneeListFragment(this);
        // The adapter is built once per fragment instance, keeping selection across view
        // recreation.
        if (listAdapter == null) {
            // The empty-selection flag is passed as the adapter's auto-selection argument.
            boolean showingEmptySelectedItem = getArguments().getBoolean("arg_is_showing_empty_selection");
            listAdapter = new AssigneeListAdapter<>(dataManager, this, showingEmptySelectedItem);
        }
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, matching the adapter's whole-fragment
        // lifetime.
        presenter.detachView();
        super.onDestroy();
    }
}
