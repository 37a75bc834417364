package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.appstate.Clearable
import com.evrinex.bim.docs.data.model.markup.MarkupEntity
import com.evrinex.bim.docs.data.model.viewer.state.MarkupFlowState
import com.evrinex.bim.docs.util.AppUtils
import rx.Observable
import rx.subjects.BehaviorSubject

open class MarkupSessionState : Clearable {
    enum class FlowState {
        READY, STARTED, LMV_ASK_REQUEST, SAVE_TO_QUEUE, SAVED_TO_QUEUE, FINISHED
    }

    private var markup: MarkupEntity? = null
    private var action: MarkupFlowState? = null
    /**
     * This is a list, not a set, so the same id can be held more than once.
     */
    private val markupIds = ArrayList<String>()
    private var requestId: String? = null
    /**
     * Starts in READY and replays the latest state to each new subscriber.
     */
    private val stateSubject: BehaviorSubject<FlowState> = BehaviorSubject.create(FlowState.READY)
    open var isInitialized = false
    open var isSaved = false
    /** A markup waits to be shown once its layer is loaded (callout reveal); set until done. */
    open var isPendingReveal = false
    /** The pending markup has been shown. */
    open var isRevealed = false
    /**
     * Leaves markup, requestId, markupIds and isSaved untouched; only the state, the initialized
     * flag and the action are cleared.
     */
    override fun clear() = reset()

    open fun reset() {
        // READY is emitted before the flags are cleared. Subscribers are called synchronously from
        // onNext, so one reacting to READY still sees the old isInitialized and action.
        emitState(FlowState.READY)
        isInitialized = false
        action = null
    }

    open fun addMarkupId(markupId: String): Boolean {
        // The backing list allows duplicates, so one remove drops a single copy.
        return markupIds.add(markupId)
    }


    /**
     * Listen on this to get the flow state
     * @return Flow State after last state change
     */
    open fun getStateObservable(): Observable<FlowState> {
        return stateSubject
    }

    open fun getAction(): MarkupFlowState? {
        return action
    }

    /**
     * Null is turned into an empty string so callers never receive null.
     */
    open fun getRequestId(): String {
        // A stored empty id and a null id both give "", so callers cannot tell them apart.
        return if (!AppUtils.isNullOrEmpty(requestId)) {
            requestId!!
        } else ""
    }

    open fun getMarkup(): MarkupEntity? {
        return markup
    }

    /**
     * Stays true while any copy of the id remains.
     */
    open fun containsMarkupId(markupId: String): Boolean {
        return markupIds.contains(markupId)

    }

    open fun hasNoMarkupIds(): Boolean {
        return markupIds.isEmpty()

    }

    open fun removeMarkupId(markupId: String): Boolean {
        return markupIds.remove(markupId)

    }

    /**
     * Emits new FlowState to Observers
     * @param state new target flow state
     */
    open fun emitState(state: FlowState) {
        // onNext must not be called from several threads at once; Rx expects serialized calls to a
        // subject.
        stateSubject.onNext(state)
    }

    open fun setAction(action: MarkupFlowState) {
        this.action = action
    }

    open fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    open fun setMarkup(updatedMarkupEntity: MarkupEntity) {
        markup = updatedMarkupEntity
    }
}
