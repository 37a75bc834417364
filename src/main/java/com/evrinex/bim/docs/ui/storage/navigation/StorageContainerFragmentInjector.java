/*
 * Assigns the package-private navigationHelper field directly, which is why this class sits in the
 * same package.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

public final class StorageContainerFragmentInjector {

	public static void injectNavigationHelper(StorageContainerFragment instance,
	                                          StorageNavigationHelper navigationHelper) {
		instance.navigationHelper = navigationHelper;
	}
}
