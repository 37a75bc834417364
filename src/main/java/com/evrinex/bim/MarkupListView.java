/*
 * Operations the action presenter calls on its view: showing the action items, enabling them, and
 * asking for delete confirmation or a status-change dialog.
 */
package com.evrinex.bim;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface MarkupListView extends MvpView {
    void showMarkups(List<MarkupStatusItem> markups);

    void setActionsEnabled(boolean actionsEnabled);

    void showDeleteConfirmation();

    void showStatusChangeDialog(MarkupStatusAction markupStatusAction, MarkupStatus status, MarkupStatus previousStatus);
}
