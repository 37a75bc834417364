/*
 * Screen operations the storage presenter can call: refresh and loading indicators, selection,
 * empty and error states, messages, naming and delete dialogs, file details and opening files. Two
 * methods answer questions instead of changing the screen: getSelectedCount and canPreview.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.ui.storage.StorageType;

import java.io.File;

public interface StorageView extends MvpView {

    void setRefreshing(boolean refreshing);

    void clearSelection();

    void showLoading();

    void hideProgress();

    int getSelectedCount();

    void showEmptyState();

    void showError();

    void showFolderOptions(FolderEntity entity);

    void showMessage(@StringRes int resId);

    void confirmFileDelete(FileEntity fileEntity);

    void showNameDialog(String tag, boolean isFile);

    void refreshContent();

    void openFileWith(FileEntity fileEntity, StorageType type);

    void showFileDetails(FileEntity file);

    void dismissDialogs();

    void showOpenConfirmation();

    void setDownloadProgressVisible(boolean visible);

    /**
     * Takes a java.io.File rather than a FileEntity, so the check is made against a local file
     * path.
     */
    boolean canPreview(File file);
}
