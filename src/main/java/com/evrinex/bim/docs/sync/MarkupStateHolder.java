/*
 * Tracks one markup session through a state stream, a separately committed state snapshot, the
 * current markup and its status, and three Boolean flag streams for saving, ready and error.
 * setState only pushes onto the stream. The snapshot read by isSaving changes only when
 * commitState copies the stream's latest value or resetState sets it to PENDING. clear resets the
 * stream, the markup and the flags, but leaves the snapshot and markupInfo untouched.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.Clearable;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MarkupStateHolder implements Clearable {
    public enum MarkupState {
        PENDING, READY, STARTED, IN_PROGRESS, SAVING, SAVED_BY_LMV, SAVED_TO_QUEUE, SAVED_TO_LMV, NOTIFY_MESSAGE, SAVE_FAILED, FINISHED;
    }

    private final BehaviorSubject<Boolean> saveFlag;
    private BehaviorSubject<MarkupState> stateSubject;
    private final BehaviorSubject<Boolean> errorFlag;
    /**
     * Snapshot of the state as of the last commitState or resetState. It can lag behind
     * stateSubject.
     */
    private MarkupState currentState;
    private MarkupEntity markup;
    private final BehaviorSubject<Boolean> readyFlag;
    private MarkupStatus markupInfo;

    public MarkupStateHolder() {
        this.stateSubject = BehaviorSubject.create(MarkupState.PENDING);
        this.currentState = MarkupState.PENDING;
        this.markup = null;
        this.markupInfo = null;
        this.saveFlag = BehaviorSubject.create(false);
        this.readyFlag = BehaviorSubject.create(false);
        this.errorFlag = BehaviorSubject.create(false);
    }

    @Override
    public void clear() {
        this.setState(MarkupState.PENDING);
        this.setMarkup(null);
        this.setSaveFlag(false);
        this.setReadyFlags(false, false);
        return;
    }

    /**
     * Unlike clear, this leaves the state, the flags and markupInfo as they are.
     */
    public void clearMarkup() {
        this.markup = null;
        return;
    }

    public MarkupStatus getMarkupInfo() {
        return this.markupInfo;
    }

    public Observable<MarkupState> stateStream() {
        return this.stateSubject.distinctUntilChanged();
    }

    public Observable<Boolean> errorStream() {
        return this.errorFlag;
    }

    public MarkupEntity markupEntity() {
        return this.markup;
    }

    public Observable<Boolean> readyStream() {
        return this.readyFlag;
    }

    /**
     * Reads the stream directly, so unlike isSaving it needs no commitState. It is true for every
     * state except READY and PENDING.
     */
    public boolean isBusy() {
        return (this.stateSubject.getValue() == MarkupState.READY || this.stateSubject.getValue() == MarkupState.PENDING) ? false : true;
    }

    public Observable<Boolean> savingStream() {
        // onBackpressureDrop discards values a slow subscriber can't take, and
        // distinctUntilChanged drops repeats, so pushes of false, false, true arrive as false,
        // true.
        return this.saveFlag.onBackpressureDrop().distinctUntilChanged();
    }

    /**
     * Reads the committed snapshot, not the stream: after setState(SAVING) without commitState, it
     * still answers for the older state. SAVED_TO_LMV, SAVE_FAILED and the other unlisted states
     * count as not saving.
     */
    public Boolean isSaving() {
        switch (this.currentState) {
            case SAVING: {
                return true;
            }
            case SAVED_TO_QUEUE: {
                return true;
            }
            case SAVED_BY_LMV: {
                return true;
            }
            case FINISHED: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void resetState() {
        this.currentState = MarkupState.PENDING;
        return;
    }

    public void setMarkupInfo(MarkupStatus markupInfo) {
        this.markupInfo = markupInfo;
        return;
    }

    public void setSaveFlag(boolean isSaving) {
        this.saveFlag.onNext(isSaving);
        return;
    }

    /**
     * readyStream is pushed before errorStream, so a subscriber to both sees the ready value
     * first.
     */
    public void setReadyFlags(boolean isReady, boolean hasFailed) {
        this.readyFlag.onNext(isReady);
        this.errorFlag.onNext(hasFailed);
        return;
    }

    public void setState(MarkupState state) {
        this.stateSubject.onNext(state);
        return;
    }

    /**
     * Snapshot update for isSaving. Call it after setState when isSaving should reflect the new
     * state.
     */
    public void commitState() {
        this.currentState = this.stateSubject.getValue();
        return;
    }

    public void setMarkup(MarkupEntity markup) {
        this.markup = markup;
        return;
    }
}
