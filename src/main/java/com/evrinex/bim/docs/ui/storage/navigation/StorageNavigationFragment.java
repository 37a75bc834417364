/*
 * Fills in the base navigation manager's hooks for the storage section: each folder becomes a
 * StorageFolderFragment page, the pager is a StorageViewPagerFragment, and the presenter is a
 * StoragePresenter. In onCreateView the base view is built first, then the presenter is injected
 * and attached with this fragment as its StorageView. Until that injection runs, getPresenter
 * returns null.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageNavigationManagerFragment;
import com.evrinex.bim.docs.ui.storage.folder.StorageFolderFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;

public class StorageNavigationFragment extends BaseStorageNavigationManagerFragment<StorageFolderFragment>
		implements StorageView, StorageNavigationListener {

	StoragePresenter presenter;

	@Override
	protected StorageFolderFragment createPageFragment(FolderEntity folderEntity) {
		return StorageFolderFragment.newInstance(folderEntity);
	}

	@Override
	protected StoragePresenter getPresenter() {
		return presenter;
	}

	@Override
	protected StorageContainerFragment createViewPagerFragment() {
		return new StorageViewPagerFragment();
	}

	@Override
	protected String getPageFragmentName() {
		// Must name the class that createPageFragment returns.
		return StorageFolderFragment.class.getName();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		final View result = super.onCreateView(inflater, container, savedInstanceState);
		getActivityComponent().injectStorageNavigationFragment(this);
		getPresenter().attachView(this);
		return result;
	}

}
