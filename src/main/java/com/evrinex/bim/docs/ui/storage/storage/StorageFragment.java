/*
 * Shows one folder's storage items in a pull-to-refresh list that a StoragePresenter drives.
 * newInstance packs the folder into the arguments. onCreateView injects the presenter, builds the
 * base view and then attaches the presenter. A pull-to-refresh gesture calls presenter.refresh,
 * which reloads page zero.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageFragment;
import com.evrinex.bim.docs.ui.storage.base.FolderListView;

/**
 * A Fragment subclass to render the storage items of a folder.
 */
public class StorageFragment extends BaseStorageFragment implements FolderListView {

    StoragePresenter presenter;

    private void refreshContent() {
        getPresenter().refresh();
    }

    public static StorageFragment newInstance(FolderEntity folder) {
        // Stores the folder as a parcelable under the "FOLDER_ENTITY" key, so it is carried along
        // when the fragment is recreated.
        final Bundle arguments = new Bundle();

        // Add arguments
        arguments.putParcelable("FOLDER_ENTITY", folder);

        StorageFragment fragment = new StorageFragment();
        // Attach arguments to the fragment and return it
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return this::refreshContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection must run first, because the presenter field is null until it does and
        // getPresenter would return null.
        getComponent().injectStorageFragment(this);
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attaching after the view exists lets the presenter call back into the view at once, for
        // example to read the folder when it has none yet.
        getPresenter().attachView(this);
        return view;
    }

    @Override
    protected StoragePresenter getPresenter() {
        return presenter;
    }

}
