/*
 * Runs the action menu for one markup. It turns the markup's permitted statuses into menu items
 * for the attached view, and it turns a chosen action into a MarkupFlowState that it stores in the
 * shared session state before emitting STARTED. EDIT starts a flow at once. DELETE only asks the
 * view for confirmation, and onDeleteClicked then starts the flow. PUBLISH and ARCHIVE first open
 * a status-change dialog with the chosen and prior status. setMarkupEntity must be called before
 * bindView, because the status list reads the markup.
 */
package com.evrinex.bim;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.viewer.state.MarkupFlowState;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MarkupActionPresenter extends BasePresenter<MarkupListView> {
    private final MarkupPermissionHelper markupPermissions;
    private final MarkupSessionState viewerEvents;
    private MarkupEntity markupEntity;
    /**
     * Status that selectedStatus held before the last publish or archive choice; the status-change
     * dialog receives it.
     */
    private MarkupStatus previousStatus;
    /**
     * Seeded from the markup's status attribute, then replaced by a publish or archive choice or
     * by setSelectedStatus.
     */
    private MarkupStatus selectedStatus;

    MarkupActionPresenter(MarkupPermissionHelper markupPermissions, MarkupSessionState viewerEvents) {
        this.markupPermissions = markupPermissions;
        this.viewerEvents = viewerEvents;
    }

    public void bindView(MarkupListView view) {
        // Attaching first matters: updateStatusList does nothing without an attached view.
        super.attachView(view);
        updateStatusList();
    }

    public void onDeleteClicked() {
        final MarkupStatus markupStatus = markupEntity.getMarkupStatus();
        // The action is stored before STARTED is emitted, so the flow is in place when the state
        // changes.
        viewerEvents.setAction(new MarkupFlowState(
                markupEntity.toBuilder().build(),
                markupStatus,
                MarkupStatusAction.DELETE));
        viewerEvents.emitState(MarkupSessionState.FlowState.STARTED);
    }

    /**
     * Pairs selectedStatus, as set by the last publish or archive choice, with the markup's own
     * status in a new flow.
     */
    public void onStatusSelected(MarkupStatusAction action) {
        final MarkupStatus newStatus = markupEntity.getMarkupStatus();
        viewerEvents.setAction(new MarkupFlowState(
                markupEntity.toBuilder().build(),
                selectedStatus,
                newStatus,
                action));
        viewerEvents.emitState(MarkupSessionState.FlowState.STARTED);
    }

    public void onMarkupActionSelected(MarkupStatusAction action) {
        // Returns early when no view is attached, even for EDIT, which does not use the view.
        if (!isViewAttached()) {
            return;
        }
        switch (action) {
            case EDIT:    sendEditEvent(); break;
            case DELETE:  getView().showDeleteConfirmation(); break;
            case PUBLISH: case ARCHIVE:
            {
                // For example, choosing PUBLISH and then ARCHIVE leaves previousStatus as
                // PUBLISHED and selectedStatus as ARCHIVED after the second choice.
                previousStatus = selectedStatus;
                selectedStatus = action.getMarkupStatus();
                getView().showStatusChangeDialog(action, selectedStatus, previousStatus);
            } break;
            // DUPLICATE lands here and has no effect.
            default: // do nothing
        }
    }

    public void setSelectedStatus(MarkupStatus status) {
        this.selectedStatus = status;
    }

    public void setMarkupEntity(MarkupEntity markup) {
        // A null markup is ignored, which keeps the previous entity and status.
        if (markup != null) {
            this.markupEntity = markup;
            final String status = markup.getAttributes().getStatus();
            // A missing status string leaves selectedStatus null.
            selectedStatus = status != null ? MarkupStatus.fromValue(status) : null;
            // A row rebound to another markup (or a new status) shows that markup's actions.
            updateStatusList();
        }
    }

    private void sendEditEvent() {
        viewerEvents.setAction(new MarkupFlowState(markupEntity.toBuilder().build(), MarkupStatusAction.EDIT));
        viewerEvents.emitState(MarkupSessionState.FlowState.STARTED);
    }

    private void updateStatusList() {
        // The markup is read before the view check, so markupEntity must already be set even when
        // no view is attached.
        final List<String> permittedActions = markupEntity.getAttributes().getPermittedStatuses();
        if (isViewAttached()) {
            // A null list is only logged, and the view keeps its earlier items and enabled state.
            if (permittedActions != null) {
                final List<MarkupStatusAction> actions = markupPermissions.getMarkupActions(markupEntity, permittedActions);
                final List<MarkupStatusItem> actionItems = new ArrayList<>();
                for (MarkupStatusAction action : actions) {
                    actionItems.add(new MarkupStatusItem(action));
                }
                getView().showMarkups(actionItems);
                // An empty permitted list yields no items and disables the actions.
                getView().setActionsEnabled(actionItems.size() > 0);
            } else {
                Timber.e("permittedStatuses is null, markupEntity %s", markupEntity.getId());
            }
        }
    }
}
