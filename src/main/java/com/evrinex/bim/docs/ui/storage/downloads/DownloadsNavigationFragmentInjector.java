/*
 * Sets a DownloadsNavigationFragment's package-private presenter field to the given
 * DownloadsNavigationPresenter.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

public final class DownloadsNavigationFragmentInjector {

    public static void setPresenter(DownloadsNavigationFragment instance, DownloadsNavigationPresenter
            presenter) {
        instance.presenter = presenter;
    }
}
