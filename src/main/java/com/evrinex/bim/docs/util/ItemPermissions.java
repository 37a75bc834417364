/*
 * Both checks need a supported file in the viewer state. Editing also needs markup creation
 * enabled in settings, and deleting needs field issues in the viewer enabled.
 */
package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class ItemPermissions {
    public static boolean canEdit(final IssueViewerState viewState, final AppSettingsStore settingsStore) {
        return viewState.isSupportedFile() && settingsStore.isCreateMarkupEnabled();
    }

    public static boolean canDelete(final IssueViewerState viewState, final AppSettingsStore settingsStore) {
        return viewState.isSupportedFile() && settingsStore.isFieldIssuesInViewerEnabled();
    }
}
