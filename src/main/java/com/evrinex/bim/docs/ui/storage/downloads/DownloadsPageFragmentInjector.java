/*
 * Writes a DownloadsPagePresenter into a DownloadsPageFragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

public final class DownloadsPageFragmentInjector {

    public static void setPresenter(DownloadsPageFragment instance, DownloadsPagePresenter presenter) {
        instance.presenter = presenter;
    }
}
