/*
 * Holds the storage navigation listener and hands it to each child fragment that implements
 * StorageNavigationListenerAware. setNavigationListener pushes it to the children already present,
 * and onAttachFragment gives it to each child attached later, so the order of these two calls does
 * not matter. A child attached before any listener is set receives null. The injected
 * navigationHelper reports the storage screen view on every resume.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;

import java.util.List;
import timber.log.Timber;

public class StorageContainerFragment extends ToolbarContainerFragment implements StorageNavigationListenerAware {

	private StorageNavigationListener navigationListener;

	StorageNavigationHelper navigationHelper;

	private void notifyChildFragments() {
		final List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment f : fragments) {
				dispatchListener(f);
			}
		}
	}

	// Passes the current listener on to a child that can take it
	private void dispatchListener(Fragment f) {
		if (f instanceof StorageNavigationListenerAware) {
			((StorageNavigationListenerAware) f).setNavigationListener(navigationListener);
		}
	}

	@Override
	public void setNavigationListener(StorageNavigationListener navigationListener) {
		Timber.d("setStorageNavigationListener: %s", navigationListener);
		this.navigationListener = navigationListener;

		notifyChildFragments();
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		dispatchListener(childFragment);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen here, before onResume dereferences navigationHelper.
		getActivityComponent().injectStorageContainerFragment(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		navigationHelper.navigateToStorage();
	}

}
