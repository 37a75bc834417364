/*
 * Callbacks for selecting a folder, a file or any storage item, and for deleting and renaming
 * items. StorageContainerFragment forwards one instance to its aware children.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;

public interface StorageNavigationListener {

    void onFolderSelected(FolderEntity folder);

    void onFileSelected(FileEntity file);

    void onEntitySelected(StorageEntity entity);

    void onEntityDeleted(StorageEntity entity);

    void onEntityRenamed(StorageEntity entity);

}
