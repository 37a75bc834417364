/*
 * Writes a presenter straight into a DownloadsFolderFragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

public final class DownloadsFolderFragmentInjector {

    public static void setPresenter(DownloadsFolderFragment instance, DownloadsFolderPresenter presenter) {
        instance.folderPresenter = presenter;
    }
}
