/*
 * Keeps a stack of storage pages in a child fragment manager, passes what those pages report to a
 * presenter, and turns the presenter's requests into toasts, dialogs and activity starts.
 * onCreateView adds the root page once, each folder selection adds a page on top and onto the back
 * stack, and back presses go to the presenter first, then pop that stack. Every child that is
 * StorageNavigationListenerAware is wired to this fragment as it attaches, so the pages never hold
 * the presenter themselves. Two dialogs live in fields: a prompt, which each new prompt replaces,
 * and a progress dialog, which is kept only while shown.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListener;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListenerAware;
import com.evrinex.bim.docs.ui.storage.navigation.StorageView;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerActivity;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;

/**
 * Hosts the storage pages as a stack: the root page first, then one page per opened folder. It is
 * the navigation listener of every page, and it shows what its presenter asks for (the file
 * opening, the download dialogs).
 *
 * @param <P> the page fragment opened for a folder
 */
public abstract class BaseStorageNavigationManagerFragment<P extends StorageContainerFragment>
        extends ToolbarContainerFragment implements StorageView, StorageNavigationListener, BackPressHandler {

    /**
     * The prompt on screen; each new prompt calls dismissDialogs first, so this field holds at
     * most one dialog.
     */
    private Dialog dialog;
    /**
     * Set when the progress dialog is created and cleared when it is hidden, so a second show
     * request does not stack another dialog.
     */
    private Dialog progressDialog;

    /**
     * May return null: onDestroyView and handleBackPress check for that, while the listener and
     * dialog callbacks call it directly.
     */
    protected abstract BaseStoragePresenter getPresenter();

    /** The root page, shown before any folder is opened. */
    protected abstract StorageContainerFragment createViewPagerFragment();

    protected abstract P createPageFragment(FolderEntity folderEntity);

    /** The tag of the folder pages on the back stack. */
    protected abstract String getPageFragmentName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.storage_navigation_fragment, container, false);
        // The child manager restores its fragments after recreation, so the root page is added
        // only when the container is still empty; otherwise a second root would sit on the
        // restored one. commitNow puts it in place before the view is returned.
        if (getChildFragmentManager().findFragmentById(R.id.storage_navigation_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.storage_navigation_container, createViewPagerFragment())
                    .commitNow();
        }
        return view;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Runs for restored pages as well as new ones, so a page the system recreates gets this
        // fragment as its listener again.
        if (childFragment instanceof StorageNavigationListenerAware) {
            ((StorageNavigationListenerAware) childFragment).setNavigationListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialogs use the fragment's context, so they are closed with the view, and then the
        // presenter is detached from it.
        dismissDialogs();
        setDownloadProgressVisible(false);
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress(boolean isHardKey) {
        // Short-circuits: the child back stack is popped only when there is no presenter or its
        // handleBackPress returns false.
        return (getPresenter() != null && getPresenter().handleBackPress()) || popChildBackStack();
    }

    // region StorageNavigationListener

    @Override
    public void onFolderSelected(FolderEntity folder) {
        // Each folder page is added over the previous one rather than replacing it, so the pages
        // below keep their views, and the back-stack entry lets a back press remove just this
        // page. The commit is asynchronous, so the page appears after the current main-thread
        // work.
        getChildFragmentManager().beginTransaction()
                .add(R.id.storage_navigation_container, createPageFragment(folder), getPageFragmentName())
                .addToBackStack(getPageFragmentName())
                .commit();
    }

    @Override
    public void onFileSelected(FileEntity file) {
        // These callbacks reach the presenter without a null check, so it must exist while the
        // pages can report events.
        getPresenter().onFileSelected(file);
    }

    @Override
    public void onEntitySelected(StorageEntity entity) {
        getPresenter().selectEntity(entity);
    }

    @Override
    public void onEntityDeleted(StorageEntity entity) {
        getPresenter().deleteSelected(entity);
    }

    @Override
    public void onEntityRenamed(StorageEntity entity) {
        // A rename reported by a page reaches the presenter as a download of that entity.
        getPresenter().downloadEntity(entity);
    }

    // endregion

    // region StorageView

    @Override
    public void setRefreshing(boolean refreshing) {
        // The pages show their own refresh state.
    }

    @Override
    public void clearSelection() {
        // Only the prompt dialog is closed; the progress dialog stays.
        dismissDialogs();
    }

    @Override
    public void showLoading() {
        setDownloadProgressVisible(true);
    }

    @Override
    public void hideProgress() {
        setDownloadProgressVisible(false);
    }

    @Override
    public int getSelectedCount() {
        // This version selects one entity at a time through its dialog.
        return 0;
    }

    @Override
    public void showEmptyState() {
        showMessage(R.string.file_not_available_offline);
    }

    @Override
    public void showError() {
        showMessage(R.string.error_generic_message);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showFolderOptions(FolderEntity entity) {
        // Folder options are handled by opening the folder as a new page.
        onFolderSelected(entity);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        // Toasts need a context, so messages that arrive after the fragment is detached are
        // dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called for the files the web viewer shows.
     */
    @Override
    public void confirmFileDelete(FileEntity fileEntity) {
        if (getContext() != null) {
            startActivity(FileViewerActivity.newIntent(getContext(), fileEntity));
        }
    }

    /**
     * Asks whether to stop the download of the selected entity.
     */
    @Override
    public void showNameDialog(String tag, boolean isFile) {
        dismissDialogs();
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // OK dismisses the selection, while Cancel, the back key and a tap outside reset it, so
        // each way the user closes the dialog sends exactly one call. Closing it through
        // dismissDialogs sends neither.
        dialog = new AlertDialog.Builder(context)
                .setTitle(tag)
                .setMessage(isFile ? R.string.storage_cancel_download_message : R.string.storage_remove_download_message)
                .setPositiveButton(R.string.ok, (d, which) -> getPresenter().dismissSelection())
                .setNegativeButton(R.string.cancel, (d, which) -> getPresenter().resetSelection())
                .setOnCancelListener(d -> getPresenter().resetSelection())
                .create();
        dialog.show();
    }

    @Override
    public void refreshContent() {
        // The lists follow the layout preference themselves.
    }

    @Override
    public void openFileWith(FileEntity fileEntity, StorageType type) {
        if (getActivity() != null) {
            // Without an activity nothing is started.
            startActivity(ViewerActivity.createIntent(getActivity(), fileEntity, type));
        }
    }

    @Override
    public void showFileDetails(FileEntity file) {
        showMessage(R.string.storage_file_downloading);
    }

    @Override
    public void dismissDialogs() {
        // A dialog that is already gone is only forgotten, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void showOpenConfirmation() {
        dismissDialogs();
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // No cancel listener here, so closing with the back key or a tap outside calls neither
        // presenter method.
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.storage_open_offline_message)
                .setPositiveButton(R.string.ok, (d, which) -> getPresenter().confirmPendingOpen())
                .setNegativeButton(R.string.cancel, (d, which) -> getPresenter().clearPendingFile())
                .create();
        dialog.show();
    }

    @Override
    public void setDownloadProgressVisible(boolean visible) {
        // Showing while a dialog exists, or hiding when none exists, does nothing. With no context
        // no dialog is created, and a later hide is then a no-op.
        if (visible && progressDialog == null && getContext() != null) {
            progressDialog = DialogUtils.createProgressDialog(getContext(), R.string.loading);
            progressDialog.show();
        } else if (!visible && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Hands the downloaded file to an app that can show it.
     */
    @Override
    public boolean canPreview(File file) {
        return getContext() != null && FilesProvider.openFile(getContext(), file);
    }

    // endregion
}
