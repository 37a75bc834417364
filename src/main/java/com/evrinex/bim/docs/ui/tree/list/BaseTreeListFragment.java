/*
 * Shows the children of the current folder in a RecyclerView, along with an empty-state area and a
 * progress indicator, and implements the TreeListView callbacks that a TreeListPresenter drives.
 * Subclasses provide the presenter, the adapter and the empty-state layout. getAdapter must return
 * the same instance on every call: onCreateView installs it on the RecyclerView, and later item
 * and selection updates go through getAdapter again. Item taps reach the subclass through
 * TreeListAdapter.ItemListener.
 */
package com.evrinex.bim.docs.ui.tree.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

/** Base fragment where items displayed in a list. */
@Deprecated
public abstract class BaseTreeListFragment<
                S extends NamedLeveledItem & Comparable<S>,
                V extends TreeListView<S>,
                T extends ModeCache>
        extends ToolbarContainerFragment implements TreeListView<S>, TreeListAdapter.ItemListener<S> {

    /**
     * These three fields stay null until onCreateView binds them.
     */
    @BindView(androidx.legacy.preference.R.id.recycler_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_state) protected ViewGroup mEmptyState;
    @BindView(R.id.progress_bar) protected View mProgressBar;

    public abstract TreeListPresenter<S, V, T> getPresenter();

    public abstract TreeListAdapter<S, ?, ?> getAdapter();

    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public void setItems(List<S> items) {
        // The adapter takes this list reference and refreshes every row.
        getAdapter().setItems(items);
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mEmptyState);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mProgressBar);
    }

    /**
     * Pushes the presenter's current secondary item id into the adapter, or null if nothing is
     * selected; no rows are notified, so the change shows only as rows are rebound.
     */
    protected void syncSelectedId() {
        S selected = getPresenter().getSelectedItem();
        getAdapter().setSelectedId(selected == null ? null : selected.getId());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tree_list_fragment, container, false);

        // Binding must come first so that mEmptyState and mRecyclerView are non-null below.
        ButterKnife.bind(this, rootView);

        /* Setup empty state */
        View.inflate(getContext(), getLayoutRes(), mEmptyState);

        /* Setup recycler */
        mRecyclerView.setAdapter(getAdapter());
        // The layout manager is set after the adapter, and a linear manager gives a single
        // vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }

    @Override
    public void onSelectionChanged(S item, S previousSelection) {
        // Example: moving from A to B stores B's id, then redraws only the rows of B and A found
        // by indexOf; an item not in the current list gives -1 and is skipped.
        getAdapter().setSelectedId(item != null ? item.getId() : null);
        getAdapter().notifyItemsChanged(item, previousSelection);
    }

    @Override
    public void setListVisible(boolean visible) {
        // The list's visibility is set separately from empty state and progress; the presenter
        // toggles all three.
        AppUtils.setVisibleOrGone(visible, mRecyclerView);
    }
}
