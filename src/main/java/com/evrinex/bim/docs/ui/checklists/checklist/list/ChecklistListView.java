/*
 * Callbacks the checklist list presenter uses to update the screen: the sorted list with loading
 * and online flags, sync messages, and visibility of the refresh view, filter header and empty
 * state.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.ui.base.RefreshView;
import com.evrinex.bim.docs.ui.base.VisibilityListener;

import java.util.List;

public interface ChecklistListView extends VisibilityListener, RefreshView {

    void showChecklists(List<ChecklistEntity2> checklistEntities, boolean isAssigneesLoaded,
                        boolean isSettingsLoaded, boolean isOnline);

    void setRefreshViewVisible(boolean visible);

    void setUpToolbar();

    void showSyncMessage(String message);

    void showSyncFailure();

    void setFilterHeaderVisible(boolean visible);

    void setEmptyStateVisible(boolean isVisible);
}
