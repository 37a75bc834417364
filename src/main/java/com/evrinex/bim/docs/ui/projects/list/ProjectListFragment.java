/*
 * Project list screen that passes its logic to an injected ProjectListPresenter and serves as that
 * presenter's ProjectListView. onCreate injects the presenter. onCreateView binds the views,
 * creates the adapter once with the presenter as its click listener, shows progress and calls
 * attachAndLoad. onDestroyView detaches the presenter. The presenter then pushes lists, empty
 * state, progress, dialogs and the sync overlay back through the view methods. Back presses go to
 * the presenter so it can cancel a running sync.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.project.list.ProjectListItemModel;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import timber.log.Timber;

public class ProjectListFragment extends ToolbarContainerFragment implements ProjectListView, BackPressHandler {

    @BindView(R.id.progress_bar)
    View mProgressBar;

    /**
     * Set by the injector in onCreate; onCreateView and handleBackPress read it afterwards.
     */
    ProjectListPresenter presenter;

    @BindView(R.id.project_list_empty_state)
    View mEmptyStateView;

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ProjectListAdapter adapter;

    @Override
    public void closeView() {
        // Null once the fragment has left its activity, for example when a late presenter callback
        // arrives.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showEmptyState(final boolean show) {
        // Empty state and list are swapped, so only one of them is visible.
        AppUtils.setVisibleOrGone(show, mEmptyStateView);
        AppUtils.setVisibleOrGone(!show, mRecyclerView);
    }

    @Override
    public void showProjectNotAvailable() {
        DialogUtils.showConfirmDialog(getContext(), R.string.project_not_available_title,
                R.string.project_not_available_description, R.string.ok).show();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectProjectListFragment(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // Initialize list
        if (adapter == null) {
            adapter = new ProjectListAdapter(presenter);
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bind to presenter
        showProgress(true);
        presenter.attachAndLoad(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching happens before the views are destroyed, so presenter callbacks stop reaching
        // them.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(final ErrorInfo error) {
        // Errors are only logged; nothing is shown on screen.
        Timber.e(error, "Error in project list");
    }

    @Override
    public void showProgress(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mProgressBar);
    }

    @Override
    public void showProjectSync(final boolean show) {
        final Fragment syncFragment = getChildFragmentManager().findFragmentById(R.id.project_sync_hook);
        // Checking the current child keeps repeated calls from adding a second sync fragment or
        // removing an absent one. commitAllowingStateLoss lets the change run even after state has
        // been saved.
        if (show && syncFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.project_sync_hook, new ProjectSyncFragment()).commitAllowingStateLoss();
        } else if (!show && syncFragment != null) {
            getChildFragmentManager().beginTransaction().remove(syncFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean handleBackPress(final boolean isHardKey) {
        // Returns false when there is no presenter or no running sync, so the activity handles the
        // press.
        return presenter != null && presenter.cancelProjectSync();
    }

    @Override
    public void showProjects(final List<ProjectListItemModel> items, String filterText) {
        adapter.setItems(items, filterText);
    }
}
