/*
 * Shows one folder as a storage page and keeps that folder in the fragment's arguments, so the
 * framework keeps it when it recreates the fragment. newInstance stores the FolderEntity under
 * "FOLDER_ENTITY", and getTitle and createFragment both read it back from there. The fragment must
 * therefore be built through newInstance; if it is built any other way, getArguments() returns
 * null and both calls throw.
 */
package com.evrinex.bim.docs.ui.storage.folder;

import android.os.Bundle;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageFragment;
import com.evrinex.bim.docs.ui.storage.base.BaseStoragePageFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import timber.log.Timber;

public class StorageFolderFragment extends BaseStoragePageFragment {

    public static StorageFolderFragment newInstance(FolderEntity folderEntity) {
        final Bundle args = new Bundle();
        args.putParcelable("FOLDER_ENTITY", folderEntity);

        final StorageFolderFragment fragment = new StorageFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        final FolderEntity folderEntity = getArguments().getParcelable("FOLDER_ENTITY");
        final String title;
        if (folderEntity != null) {
            title = folderEntity.getName();
        } else {
            // A missing folder is logged and gives a null title instead of failing.
            Timber.e("Null folder entity, can't set title");
            title = null;
        }
        return title;
    }

    @Override
    protected BaseStorageFragment createFragment() {
        // getFragmentClass must name the class this method returns.
        return StorageFragment.newInstance((FolderEntity) getArguments().getParcelable("FOLDER_ENTITY"));
    }

    @Override
    protected Class<? extends BaseStorageFragment> getFragmentClass() {
        return StorageFragment.class;
    }
}
