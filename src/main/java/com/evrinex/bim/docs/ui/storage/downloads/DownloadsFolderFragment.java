package com.evrinex.bim.docs.ui.storage.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageFragment;
import com.evrinex.bim.docs.ui.storage.base.FolderListView;
import com.evrinex.bim360.docs.layout.R;

/**
 * A fragment representing a list of Storage objects generated from {@link
 * com.evrinex.bim.docs.data.model.storage.FileEntity} or {@link com.evrinex.bim.docs.data.model.storage.FolderEntity}. This can display a single folder content or
 * the main view of storage based on {@code folder} value.
 */
public class DownloadsFolderFragment extends BaseStorageFragment implements FolderListView {

    DownloadsFolderPresenter folderPresenter;

    /**
     * init the padding for the recycler view
     */
    private void applyRecyclerPadding() {
        // Adds the downloads top padding on top of whatever padding the layout already set, so
        // calling this more than once keeps growing the top gap.
        int paddingTop = (int) (mRecyclerView.getPaddingTop() + getResources().getDimension(R.dimen
                .downloads_top_recycler_view_padding));
        int paddingBottom = mRecyclerView.getPaddingBottom();
        int paddingLeft = mRecyclerView.getPaddingLeft();
        int paddingRight = mRecyclerView.getPaddingRight();
        mRecyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // The empty state message is made visible up front; the presenter later decides whether it
        // carries the empty downloads text.
        mEmptyStateMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Use this factory method to create a new instance of {@link DownloadsFolderFragment}.
     *
     * @return A new instance of fragment {@link DownloadsFolderFragment}.
     */
    public static DownloadsFolderFragment newInstance(FolderEntity folder) {
        // The folder is stored under "FOLDER_ENTITY"; the reader of this key must use the same
        // string or the folder is silently lost.
        final Bundle args = new Bundle();
        args.putParcelable("FOLDER_ENTITY", folder);
        final DownloadsFolderFragment fragment = new DownloadsFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // region LifeCycle events

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The base class inflates the layout first, so the recycler view and empty state views
        // exist before padding is applied.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must run before the presenter is fetched, otherwise folderPresenter is still
        // null.
        getActivityComponent().injectDownloadsFolderFragment(this);
        applyRecyclerPadding();
        getPresenter().attachView(this);
        return view;
    }

    @Override
    protected DownloadsFolderPresenter getPresenter() {
        return folderPresenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.downloads_fragment;
    }

    /**
     * Returning null leaves pull to refresh without a listener; the list reloads from storage
     * change events instead.
     */
    @Override
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // do nothing
        return null;
    }

}
