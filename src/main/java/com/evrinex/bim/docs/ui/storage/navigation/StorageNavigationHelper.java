/*
 * Reports the storage screen to the ScreenListener as AnalyticsScreen.Storage.
 * StorageContainerFragment calls navigateToStorage in every onResume, so each return to the screen
 * is reported again.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import com.evrinex.bim.docs.injection.AnalyticsScreen;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.MvpView;

public class StorageNavigationHelper extends BasePresenter<MvpView> {

	private final ScreenListener navigator;

	StorageNavigationHelper(ScreenListener navigator) {
		this.navigator = navigator;
	}

	public void navigateToStorage() {
		navigator.onScreenViewed(AnalyticsScreen.Storage);
	}
}
