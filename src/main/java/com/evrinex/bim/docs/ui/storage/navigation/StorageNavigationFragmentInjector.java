/*
 * Assigns the package-private presenter field directly; this must run before onCreateView calls
 * getPresenter.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

public final class StorageNavigationFragmentInjector {

	public static void injectPresenter(StorageNavigationFragment instance,
	                                   StoragePresenter presenter) {
		instance.presenter = presenter;
	}
}
