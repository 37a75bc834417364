/*
 * Builds a DownloadsPagePresenter from a ProjectManager through the presenter's package-private
 * constructor.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.sync.ProjectManager;


public final class DownloadsPagePresenterFactory {
    public static DownloadsPagePresenter create(ProjectManager projectManager) {
        return new DownloadsPagePresenter(projectManager);
    }
}
