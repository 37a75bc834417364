/*
 * Shows one page of the Downloads screen: the downloads root when no folder argument is present,
 * or one folder's contents otherwise. On view creation it reads the folder from its arguments,
 * gets its presenter injected and attaches it. Once the project name arrives, the presenter calls
 * back showLoading, showPage and showRootNavigationIcon. showPage places a DownloadsFolderFragment
 * for the same folder into the page container. A folder page shows the folder name and no
 * subtitle, while the root shows the downloads title, the project name and a menu icon.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageFragment;
import com.evrinex.bim.docs.ui.storage.base.BaseStoragePageFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

/**
 * Page fragment of the Downloads screen, showing either the downloads root or a single folder.
 */
public class DownloadsPageFragment extends BaseStoragePageFragment implements DownloadsPageView {

    DownloadsPagePresenter presenter;

    /**
     * Null for the root page. It is set from the FOLDER_ENTITY argument in onCreateView, before
     * the other methods read it.
     */
    private FolderEntity folderEntity;

    /**
     * Creates a page showing the given folder.
     */
    public static DownloadsPageFragment newInstance(FolderEntity folder) {
        final Bundle args = new Bundle();
        args.putParcelable("FOLDER_ENTITY", folder);
        final DownloadsPageFragment fragment = new DownloadsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getSubtitle() {
        // On the root page this stays null until the presenter has received a project name.
        return folderEntity != null ? null : presenter.getProjectName();
    }

    @Override
    protected String getTitle() {
        return folderEntity != null ? folderEntity.getName() : getString(R.string.downloads);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showPage() {
        addFragmentToContainer(R.id.storage_page_container, createFragment());
    }

    /**
     * The project name is loaded: the toolbar takes the page's subtitle while the list loads.
     */
    @Override
    public void showLoading() {
        if (mToolbar != null) {
            mToolbar.setSubtitle(getSubtitle());
        }
    }

    @Override
    public void showRootNavigationIcon() {
        // Only the root page gets the menu icon; folder pages leave the toolbar's navigation icon
        // untouched.
        if (folderEntity == null) {
            getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp);
        }
    }

    // region LifeCycle events

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The folder and the presenter are both set before super.onCreateView, so any call to
        // getTitle, getSubtitle or the presenter during that call already sees them.
        folderEntity = args != null ? args.getParcelable("FOLDER_ENTITY") : null;
        getActivityComponent().injectDownloadsPageFragment(this);
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attachView in onCreateView, so each created view is attached once and
        // detached once.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.downloads_page_fragment;
    }

    @Override
    protected Class<? extends BaseStorageFragment> getFragmentClass() {
        return DownloadsFolderFragment.class;
    }

    @Override
    protected DownloadsFolderFragment createFragment() {
        // getting the folder contained in folderEntity attribute, if not set a default empty fragment is generated
        return folderEntity != null ? DownloadsFolderFragment.newInstance(folderEntity) : new
                DownloadsFolderFragment();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        timber.log.Timber.e("Error in DownloadsPageFragment");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
