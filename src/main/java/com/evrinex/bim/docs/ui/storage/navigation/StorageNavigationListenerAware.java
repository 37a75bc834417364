/*
 * Implemented by fragments that accept a navigation listener from StorageContainerFragment.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

public interface StorageNavigationListenerAware {
	void setNavigationListener(StorageNavigationListener navigationListener);
}
