package com.evrinex.bim.docs.checklist.signature

import com.evrinex.bim.docs.appstate.Clearable
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.Date

/**
 * State manager for flow of checklist signature
 */
open class ChecklistSignatureFlowStateManager : Clearable {

    /**
     * States are pushed through a BehaviorSubject, so a new subscriber first receives the latest
     * state.
     */
    enum class FlowState {
        /** initial state at the start flow, it can't be saved as no signature has been done  */
        READY,
        /** a signature has been drawn on the pad */
        SIGNED,
        /** user has submitted the signature */
        SAVE_TO_QUEUE,
        SAVED_TO_QUEUE,
        /** clear the drawn signature and return to READY */
        RESET,
        /** the user left the signature flow */
        FINISHED
    }

    /**
     * Starts at READY so the first observer disables saving until something is drawn.
     */
    private val stateSubject = BehaviorSubject.create(FlowState.READY)
    open var signature: ChecklistSignatureEntity? = null
    open var signatureSvg: String? = null
    open var signedDate: Date? = null

    /**
     * Only the state is reset; signature, signatureSvg and signedDate keep their values.
     */
    override fun clear() {
        stateSubject.onNext(FlowState.READY)
    }

    open fun observeState(): Observable<FlowState> {
        // Repeated emits of the same state reach observers once, so emitting READY twice does not
        // redo the view update.
        return stateSubject.distinctUntilChanged()
    }

    open fun emitState(state: FlowState) {
        stateSubject.onNext(state)
    }
}
