/*
 * Holds the markup text, a note and the current markup state. Text and state are published through
 * RxJava BehaviorSubjects, so a new subscriber gets the latest value at once.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view;

import com.evrinex.bim.docs.appstate.Clearable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MarkupStateHolder implements Clearable {

    private final BehaviorSubject<String> textSubject;
    private final BehaviorSubject<State>  stateSubject;

    private String note;

    public MarkupStateHolder() {
        textSubject = BehaviorSubject.create((String) null);
        stateSubject = BehaviorSubject.create(State.REVIEW);
        note = null;
    }

    @Override
    public void clear() {
        setTextAndNote(null, null);
    }

    public static boolean isIdleState(MarkupStateHolder.State state) {
        switch (state) {
            case REVIEW:
            case CANCELED:
            case FINISHED_SUCCESSFULLY:
                return true;
            default:
                return false;
        }
    }

    public Observable<State> stateStream() {
        // Repeated equal states are filtered out, so setting the same state twice notifies
        // subscribers only once.
        return stateSubject.distinctUntilChanged();
    }

    public Observable<String> textStream() {
        return textSubject;
    }

    public String getText() {
        return textSubject.getValue();
    }

    public String getNote() {
        return note;
    }

    public void setState(State state) {
        stateSubject.onNext(state);
    }

    public void setTextAndNote(String text, String note) {
        // The note is set before the text is emitted, so a text subscriber that reads getNote sees
        // the new note. Every call then resets the state to REVIEW.
        this.note = note;
        textSubject.onNext(text);
        stateSubject.onNext(State.REVIEW);
    }

    public enum State {
        REVIEW,         // Initial state
        ADD_MARKUP,
        SAVING,
        SAVED,
        CANCELED,
        FINISHED_SUCCESSFULLY
    }
}
