/*
 * Builds a StorageNavigationHelper from outside its package-private constructor; each call returns
 * a new instance.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import com.evrinex.bim.docs.injection.ScreenListener;


public final class StorageNavigationHelperFactory {
	public static StorageNavigationHelper create(ScreenListener navigator) {
		return new StorageNavigationHelper(navigator);
	}
}
