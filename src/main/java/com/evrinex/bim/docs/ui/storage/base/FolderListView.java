/*
 * Callbacks a folder-list presenter drives: pages of entities, messages, errors, progress and
 * refresh state, the upload, sync and connectivity toggles, the list/grid layout, and the folder
 * being listed.
 */
package com.evrinex.bim.docs.ui.storage.base;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface FolderListView extends MvpView {


    void hideEmptyState();

    void showEmptyState();

    /**
     * allowDownload receives the download-folder setting, which BaseStorageListPresenter.showItems
     * reads on each call.
     */
    void showItems(List<StorageEntity> items, boolean append, boolean allowDownload);

    void showMessage(@StringRes int message);

    void hideMessage();

    void showErrorMessage(@StringRes int messageId, boolean isEmpty);

    void hideProgress();

    void setRefreshing(boolean refreshing);

    void setUploadEnabled(boolean enabled);

    void setSyncEnabled(boolean enabled);

    void setConnected(boolean isConnected);

    void setViewLayout(StorageLayoutType viewLayout);

    /**
     * bindView compares this with its held folder to decide whether to reset pagination.
     */
    FolderEntity getFolder();
}
