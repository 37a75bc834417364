/*
 * Connects the signature screen to the shared signature flow state and the checklist presenter.
 * User actions become emitted flow states. A subscription made in attachView maps READY, SIGNED
 * and RESET onto the view. Queueing or leaving also sets the checklist item to noneAction.
 */
package com.evrinex.bim.docs.checklist.signature

import com.evrinex.bim.docs.checklist.action.ChecklistAction
import com.evrinex.bim.docs.data.local.ResourceProvider
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim360.docs.layout.R
import java.util.Date

class ChecklistSignaturePresenter
(private val checklistStateManager: ChecklistPresenter,
 private val checklistSignatureFlowStateManager: ChecklistSignatureFlowStateManager,
 private val appContextProvider: ResourceProvider) : BasePresenter<PresenterView>() {

    override fun attachView(presenterView: PresenterView?) {
        super.attachView(presenterView)
        // Each attach adds a new subscription to the presenter's subscriptions.
        subscribeToFlowState()
    }

    val signatureCounterText: String
        get() {
            val context = appContextProvider.context
            val signature = checklistSignatureFlowStateManager.signature
            // Requires a non-null signature. For example, a displayIndex of 3 is formatted into
            // the signature_counter string.
            return context.resources.getString(R.string.signature_counter, signature!!.attributes.displayIndex)
        }

    // observeState drops repeated states. Markers emitting SIGNED on every stroke therefore reach
    // applyFlowState once. The filter skips states while no view is attached.
    private fun subscribeToFlowState() {
        addSubscription(
                checklistSignatureFlowStateManager.observeState()
                        .compose(AppUtils.getIoMainTransformer())
                        .filter { isViewAttached }
                        .subscribe { applyFlowState(it) })
    }

    // fromNavBarBackPress is ignored, and the result is always true.
    fun handleBackPress(fromNavBarBackPress: Boolean): Boolean {
        checklistSignatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.FINISHED)
        checklistStateManager.setItem(ChecklistAction.noneAction)
        return true
    }

    /**
     * Updates the view for the given flow state.
     */
    private fun applyFlowState(flowState: ChecklistSignatureFlowStateManager.FlowState?) {
        // SAVE_TO_QUEUE, SAVED_TO_QUEUE and FINISHED change nothing on this view.
        flowState?.let {
            when (it) {

                ChecklistSignatureFlowStateManager.FlowState.SIGNED -> {
                    view.setDisplayed(true)
                    view.setEditable(true)
                }

                ChecklistSignatureFlowStateManager.FlowState.READY -> {
                    view.setDisplayed(false)
                    view.setEditable(false)
                }

                ChecklistSignatureFlowStateManager.FlowState.RESET -> {
                    view.clearSignature()
                    // Emitting from inside the subscriber sends READY through the same chain,
                    // which then disables the create and reset controls.
                    checklistSignatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.READY)
                }

                else -> {
                }
            }
        }
    }

    // The state is emitted before the checklist item is cleared.
    fun queueSignature() {
        checklistSignatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.SAVE_TO_QUEUE)
        checklistStateManager.setItem(ChecklistAction.noneAction)
    }

    fun resetFlow() {
        checklistSignatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.RESET)

    }

    // Only stores the SVG and emits no state.
    fun storeSignature(signatureSvg: String) {
        checklistSignatureFlowStateManager.signatureSvg = signatureSvg
    }

    fun markSigned() {
        // The date is overwritten each time a new stroke starts.
        checklistSignatureFlowStateManager.signedDate = Date()
        checklistSignatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.SIGNED)
    }
}
