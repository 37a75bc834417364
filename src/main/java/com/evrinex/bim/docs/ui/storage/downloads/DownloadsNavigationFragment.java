/*
 * Hosts the Downloads screen's folder navigation. When its view is created it injects its
 * presenter and attaches it. As pages it supplies DownloadsPageFragment instances: the downloads
 * root when no folder is given, or a page for one folder.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageNavigationManagerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageView;

/**
 * A fragment containing downloads navigation inside Downloads Page
 */
public class DownloadsNavigationFragment extends BaseStorageNavigationManagerFragment<DownloadsPageFragment>
        implements StorageView {

    DownloadsNavigationPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before attachView, because the presenter field stays empty until the
        // activity component fills it.
        getActivityComponent().injectDownloadsNavigationFragment(this);
        getPresenter().attachView(this);
        return view;
    }

    @Override
    protected StorageContainerFragment createViewPagerFragment() {
        // The pager's container page is a plain DownloadsPageFragment without a folder argument,
        // so it shows the downloads root.
        return new DownloadsPageFragment();
    }

    @Override
    protected DownloadsNavigationPresenter getPresenter() {
        return presenter;
    }

    /**
     * Used as the class name of the pages this navigation manager creates, so it must match
     * createPageFragment.
     */
    @Override
    protected String getPageFragmentName() {
        return DownloadsPageFragment.class.getName();
    }

    @Override
    protected DownloadsPageFragment createPageFragment(FolderEntity folderEntity) {
        // A null folder yields the root page with no arguments; otherwise the folder travels in
        // the page's arguments bundle.
        return folderEntity == null ? new DownloadsPageFragment() :
                DownloadsPageFragment.newInstance(folderEntity);
    }
}
