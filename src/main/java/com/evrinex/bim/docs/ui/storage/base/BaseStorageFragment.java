/*
 * Shows a folder's contents in a RecyclerView fed by a StorageAdapter, and answers the
 * FolderListView calls that a subclass's presenter makes to show items, messages, progress and
 * refresh state. Subclasses supply the presenter and may replace the layout or supply a refresh
 * listener; without a listener, pull to refresh stays off. The presenter must exist by
 * onViewCreated, where the paging scroll listener receives it. Taps come back here as
 * StorageNavigationListener calls and go on to the listener the host sets, or are dropped while
 * none is set.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListener;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListenerAware;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.StorageScrollListener;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of one folder's documents and sub-folders, as a grid or a list, with pull to refresh
 * and paging on scroll. Taps are passed on to the navigation listener that the hosting page sets.
 */
public abstract class BaseStorageFragment extends ToolbarContainerFragment
        implements FolderListView, StorageNavigationListenerAware, StorageNavigationListener {

    /**
     * These view fields are found in onCreateView and are null before it runs.
     */
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView mEmptyStateMessage;
    protected View mProgressBar;

    /**
     * Built anew in each onCreateView, with this fragment passed in, so a recreated view gets a
     * fresh adapter.
     */
    private StorageAdapter adapter;
    /**
     * Null until the host calls setNavigationListener; until then, every forward below is skipped.
     */
    private StorageNavigationListener navigationListener;

    protected abstract BaseStorageListPresenter getPresenter();

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.storage_fragment;
    }

    /**
     * Returns null by default, meaning no pull to refresh. setConnected calls this again, so an
     * override should answer the same way each time.
     */
    @Nullable
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutRes(), container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mEmptyStateMessage = view.findViewById(R.id.empty_state_message);
        mProgressBar = view.findViewById(R.id.progress_bar);

        adapter = new StorageAdapter(this);
        // Starts as a grid until setViewLayout switches the mode.
        adapter.setViewMode(StorageLayoutType.GRID);
        // The column count comes from resources, so it can differ by screen configuration.
        final int columns = getResources().getInteger(R.integer.storage_grid_columns);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The presenter decides how many columns each row type spans; with 3 columns, a
                // span of 3 fills a row and a span of 1 fits three items. Without a presenter,
                // every row spans the full width.
                return getPresenter() != null
                        ? getPresenter().getSpanSize(adapter.getItemViewType(position), columns)
                        : columns;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        final SwipeRefreshLayout.OnRefreshListener refreshListener = createRefreshListener();
        // Without a listener, the swipe gesture is switched off entirely.
        mSwipeRefreshLayout.setEnabled(refreshListener != null);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclasses inject their presenter in onCreateView, so it is there by now.
        mRecyclerView.addOnScrollListener(new StorageScrollListener(getPresenter()));
    }

    @Override
    public void onDestroyView() {
        // The presenter may be null here, for example if it was never injected.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        super.onDestroyView();
    }

    // region FolderListView

    @Override
    public FolderEntity getFolder() {
        // Null when there are no arguments; a FOLDER_ENTITY value of another type would fail the
        // cast.
        return getArguments() != null ? (FolderEntity) getArguments().getParcelable("FOLDER_ENTITY") : null;
    }

    @Override
    public void showItems(List<StorageEntity> items, boolean append, boolean allowDownload) {
        // The presenters hand over the whole list they hold, so the list shown is replaced; the
        // adapter sorts the copy in place. Both pages (documents, downloads) show the rows' download
        // status where folders can be downloaded.
        AppUtils.setGone(mProgressBar);
        adapter.setItems(new ArrayList<>(items), true, allowDownload);
        // setUploadEnabled also sets this adapter mode, so whichever of the two runs last decides
        // it.
        adapter.setOfflineMode(allowDownload);
    }

    @Override
    public void hideEmptyState() {
        AppUtils.setGone(mEmptyStateMessage);
        AppUtils.setVisible(mRecyclerView);
    }

    @Override
    public void showEmptyState() {
        // Shown only while the page has no items; the presenters set the page's own text.
        AppUtils.setVisibleOrGone(adapter.getItemCount() == 0, mEmptyStateMessage);
        AppUtils.setGone(mProgressBar);
    }

    @Override
    public void showMessage(@StringRes int message) {
        // Shows the text even when items are listed; unlike showEmptyState, it does not check the
        // item count.
        mEmptyStateMessage.setText(message);
        AppUtils.setVisible(mEmptyStateMessage);
    }

    @Override
    public void hideMessage() {
        AppUtils.setGone(mEmptyStateMessage);
    }

    @Override
    public void showErrorMessage(@StringRes int messageId, boolean isEmpty) {
        // With no items, the message fills the empty area; otherwise a short toast is shown,
        // skipped if the fragment has no context. In both cases the refresh spinner is stopped.
        if (isEmpty) {
            showMessage(messageId);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
        }
        setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        AppUtils.setGone(mProgressBar);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Null before onCreateView has run, so calls made that early are ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void setUploadEnabled(boolean enabled) {
        adapter.setOfflineMode(enabled);
    }

    @Override
    public void setSyncEnabled(boolean archived) {
        // An archived project keeps its files readable but not kept up to date offline.
        adapter.setAvailable(!archived);
    }

    @Override
    public void setConnected(boolean isConnected) {
        // Enabled only when connected and a refresh listener exists; for example, connected with
        // no listener stays off, and going offline turns it off.
        mSwipeRefreshLayout.setEnabled(isConnected && createRefreshListener() != null);
    }

    @Override
    public void setViewLayout(StorageLayoutType viewLayout) {
        adapter.setViewMode(viewLayout);
        // The view types depend on the mode, so the holders are rebuilt.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    // endregion

    // region navigation

    @Override
    public void setNavigationListener(StorageNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onFolderSelected(FolderEntity folder) {
        // Each navigation callback only forwards to the host's listener, and does nothing while it
        // is null.
        if (navigationListener != null) {
            navigationListener.onFolderSelected(folder);
        }
    }

    @Override
    public void onFileSelected(FileEntity file) {
        if (navigationListener != null) {
            navigationListener.onFileSelected(file);
        }
    }

    @Override
    public void onEntitySelected(StorageEntity entity) {
        if (navigationListener != null) {
            navigationListener.onEntitySelected(entity);
        }
    }

    @Override
    public void onEntityDeleted(StorageEntity entity) {
        if (navigationListener != null) {
            navigationListener.onEntityDeleted(entity);
        }
    }

    @Override
    public void onEntityRenamed(StorageEntity entity) {
        if (navigationListener != null) {
            navigationListener.onEntityRenamed(entity);
        }
    }

    // endregion
}
