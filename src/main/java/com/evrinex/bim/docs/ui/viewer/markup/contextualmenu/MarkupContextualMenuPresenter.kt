package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu

import com.evrinex.bim.docs.data.model.viewer.state.MarkupFlowState
import com.evrinex.bim.docs.sync.MarkupPermissionHelper
import com.evrinex.bim.docs.sync.MarkupSessionState
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import com.evrinex.bim.MarkupStatusAction
import com.evrinex.bim.docs.util.AppUtils

/**
 * The presenter to handle logic within the markup contextual menu, most prominently
 * the handling of the various [BoundingBoxFlowStateManager.FlowState]s to control which actions the user is able to
 * take.
 *
 *
 * @param markupBoundingBoxSelectionFlowStateManager the global markup flow state manager
 * @param permissionsManager                         the permissions helper for extracting markup actions
 * @param editMarkupFlowStateManager                 the markup session state manager
 */
open class MarkupContextualMenuPresenter(private val markupBoundingBoxSelectionFlowStateManager: BoundingBoxFlowStateManager, private val permissionsManager: MarkupPermissionHelper, private var editMarkupFlowStateManager: MarkupSessionState) : BasePresenter<ContextualMenuView>(),
        ContextualMenuPresenter<MarkupStatusAction, com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView<MarkupStatusAction>> {

    /**
     * Requires a current markup on the selection manager: the !! throws NullPointerException if
     * none is selected. The builder round trip hands the session a markup built from the
     * selection's fields rather than the selected instance itself.
     */
    private fun startEditMarkup() {
        val selectedMarkup = markupBoundingBoxSelectionFlowStateManager.currentMarkup()!!
        val bitmapMarkup = selectedMarkup.toBuilder().build()
        editMarkupFlowStateManager.setAction(MarkupFlowState(bitmapMarkup, MarkupStatusAction.EDIT))
        editMarkupFlowStateManager.emitState(MarkupSessionState.FlowState.STARTED)
    }

    /**
     * Handle the various states of the bounding box selection flow
     *
     * @param flowState state value to observe
     */
    private fun handleBoundingBoxState(flowState: BoundingBoxFlowStateManager.FlowState?) {
        // A null state is ignored, so a null emission neither shows nor dismisses the menu.
        if (flowState != null) {
            when (flowState) {
                BoundingBoxFlowStateManager.FlowState.STARTED -> {
                    // Display our menu below the source bounds on the LMV view
                    val anchorRect = markupBoundingBoxSelectionFlowStateManager.selectionBounds()

                    // Generate our list of actions
                    val selectedMarkup = markupBoundingBoxSelectionFlowStateManager.currentMarkup()
                    // The selection action alone decides which actions are offered; any value
                    // other than the two handled below leaves the list empty.
                    val action = markupBoundingBoxSelectionFlowStateManager.selectionAction()
                    val actions = ArrayList<MarkupStatusAction>()
                    when (action) {
                        BoundingBoxFlowStateManager.SelectionAction.STATUS_ACTIONS -> {
                            // STATUS_ACTIONS assumes a selected markup (the !! throws otherwise);
                            // a null permitted-status list yields no actions, so no menu is shown.
                            val selectedMarkupStatus = selectedMarkup!!.attributes.permittedStatuses
                            if (selectedMarkupStatus != null) {
                                actions.addAll(this.permissionsManager.getMarkupActions(selectedMarkup, selectedMarkupStatus))
                            }
                        }
                        BoundingBoxFlowStateManager.SelectionAction.DUPLICATE_DELETE -> {
                            actions.add(MarkupStatusAction.DELETE)
                            actions.add(MarkupStatusAction.DUPLICATE)
                        }
                        else -> {
                        }
                    }

                    // With an empty action list the menu stays hidden and the state stays STARTED
                    // instead of moving to SHOWN.
                    if (actions.size > 0) {
                        // Show the menu with the list of permitted actions
                        view.showMenuAt(anchorRect, actions)
                        // Moving to SHOWN marks the menu as displayed, so it is not treated as a
                        // fresh selection again.
                        markupBoundingBoxSelectionFlowStateManager.setFlowState(BoundingBoxFlowStateManager.FlowState.SHOWN)
                    }
                }

                BoundingBoxFlowStateManager.FlowState.CLOSED -> view.dismiss()

                else -> {
                }
            }
        }
    }

    /**
     * Requests LMV to perform the given markup operation by setting the action and the
     * LMV request flow state on the bounding box selection flow state manager.
     *
     * @param markupActionItemType the MarkupActionItemType to set and perform
     * a specific operation on LMV canvas
     */
    private fun requestLmvAction(markupActionItemType: MarkupStatusAction) {
        // The action is set before the LMV_REQUEST state is emitted so that a listener reacting to
        // the state can read the action.
        markupBoundingBoxSelectionFlowStateManager.setMarkupAction(markupActionItemType)
        markupBoundingBoxSelectionFlowStateManager.setFlowState(BoundingBoxFlowStateManager.FlowState.LMV_REQUEST)
    }

    private fun subscribeToFlowStates() {
        addSubscription(
                markupBoundingBoxSelectionFlowStateManager.flowStates()
                        .compose(AppUtils.getIoMainTransformer<BoundingBoxFlowStateManager.FlowState>())
                        .filter { aVoid -> isViewAttached }
                        .subscribe{
                          flowState->  this.handleBoundingBoxState(flowState)
                        })
    }

    /**
     * Action for when [MarkupStatusAction.DELETE] is chosen: a saved markup is deleted through the
     * markup session, a markup drawn in the layer being edited by LMV
     */
    private fun handleOverflowAction() {
        val action = markupBoundingBoxSelectionFlowStateManager.selectionAction()
        when (action) {
            BoundingBoxFlowStateManager.SelectionAction.STATUS_ACTIONS -> startDeleteMarkup()
            BoundingBoxFlowStateManager.SelectionAction.DUPLICATE_DELETE ->
                // Search LMV for marker, then delete
                requestLmvAction(MarkupStatusAction.DELETE)

            else -> {
            }
        }
    }

    /**
     * Subscribes on every attach, so each attach adds one more subscription through
     * addSubscription.
     */
    override fun attachView(mvpView: ContextualMenuView) {
        super.attachView(mvpView)
        subscribeToFlowStates()
    }

    /**
     * Needs a selected markup (the !! throws otherwise). The session gets the markup's current
     * status together with the DELETE action.
     */
    fun startDeleteMarkup() {
        val selectedMarkup = markupBoundingBoxSelectionFlowStateManager.currentMarkup()!!
        val oldStatus = selectedMarkup.markupStatus
        val bitmapMarkup = selectedMarkup.toBuilder().build()
        editMarkupFlowStateManager.setAction(MarkupFlowState(bitmapMarkup, oldStatus, MarkupStatusAction.DELETE))
        editMarkupFlowStateManager.emitState(MarkupSessionState.FlowState.STARTED)
    }

    /**
     * The new status comes from the chosen action and the old one from the markup, so the session
     * holds both sides of the change.
     */
    fun startMarkupAction(markupActionItemType: MarkupStatusAction) {
        val selectedMarkup = markupBoundingBoxSelectionFlowStateManager.currentMarkup()!!
        val oldStatus = selectedMarkup.markupStatus
        val bitmapMarkup = selectedMarkup.toBuilder().build()
        val newStatus = markupActionItemType.markupStatus
        editMarkupFlowStateManager.setAction(MarkupFlowState(bitmapMarkup, newStatus, oldStatus, markupActionItemType))
        editMarkupFlowStateManager.emitState(MarkupSessionState.FlowState.STARTED)
    }

    /**
     * Respond to various button clicks
     *
     * @param markupActionItemType the action type that was chosen
     */
    fun onActionItemClicked(markupActionItemType: MarkupStatusAction) {
        // Clicks that arrive while no view is attached are ignored.
        if (isViewAttached) {
            when (markupActionItemType) {
                MarkupStatusAction.PUBLISH, MarkupStatusAction.ARCHIVE -> startMarkupAction(markupActionItemType)
                MarkupStatusAction.DELETE -> handleOverflowAction()
                MarkupStatusAction.DUPLICATE -> requestLmvAction(markupActionItemType)
                MarkupStatusAction.EDIT -> {
                    startEditMarkup()
                }
            }
        }
    }

    /** An action picked in the menu's popup. */
    override fun onItemSelected(action: MarkupStatusAction) = onActionItemClicked(action)

    /** The menu is shown from the flow states, not from measuring. */
    override fun onMeasure() {}

    fun dismissMenu() {
        if (isViewAttached) {
            view.dismiss()
        }
    }

}
