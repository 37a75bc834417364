/*
 * Holds the current issue workflow state and the current item in two BehaviorSubjects, so a new
 * subscriber gets the latest value at once and then every later change. setState and setItem push
 * values, while currentState and currentItem read them without subscribing. clear puts both back
 * to the starting pair, PENDING and null.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.Clearable;
import com.evrinex.bim.docs.data.model.DbEntity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class IssueStateHolder<T extends DbEntity> implements Clearable {
    public enum IssueState {
        PENDING, READY, STARTED, PUSHPIN_CREATED, PUSHPIN_SELECTION_DONE_CLICKED, EDIT_ISSUE_STARTED, EDIT_ISSUE_BACK_PRESSED, EDIT_ISSUE_STATUS, EDIT_ISSUE_ASSIGNED_TO, EDIT_POINT_ROLE, EDIT_POINT_TYPE, EDIT_ISSUE_DUE_DATE, IN_GALLERY, IN_PHOTO, IN_PHOTO_REVIEW, EDIT_ISSUE_LBS_LOCATION, EDIT_ISSUE_OWNER, EDIT_ISSUE_ISSUE_TYPE, EDIT_ISSUE_ROOT_CAUSE, EDIT_ISSUE_CUSTOM_ATTRIBUTE, EDIT_ISSUE_SAVING_STARTED, EDIT_ISSUE_SAVING_IN_PROGRESS, EDIT_ISSUE_SAVED, EDIT_ISSUE_SAVE_FAILURE, FINISHED;

        /**
         * PENDING, READY and FINISHED are idle. Every other state, for example IN_PHOTO or
         * EDIT_ISSUE_SAVED, counts as in progress.
         */
        public static boolean isInProgress(IssueState state) {
            return state != READY && state != FINISHED && state != PENDING;
        }
    }

    protected BehaviorSubject<IssueState> stateSubject = BehaviorSubject.create(IssueState.PENDING);
    /**
     * Starts with null, so an early subscriber to itemStream first receives null.
     */
    protected BehaviorSubject<T> itemSubject = BehaviorSubject.create((T) null);

    @Override
    public void clear() {
        stateSubject.onNext(IssueState.PENDING);
        itemSubject.onNext(null);
    }

    /**
     * Leaves the state as it is, unlike clear.
     */
    public void clearItem() {
        setItem(null);
    }

    public Observable<IssueState> stateStream() {
        // distinctUntilChanged drops repeats, so setting EDIT_ISSUE_SAVED twice in a row notifies
        // only once. itemStream has no such filter.
        return stateSubject.distinctUntilChanged();
    }

    public Observable<T> itemStream() {
        return itemSubject;
    }

    public void setState(IssueState state) {
        stateSubject.onNext(state);
    }

    public void setItem(T item) {
        itemSubject.onNext(item);
    }

    public IssueState currentState() {
        return stateSubject.getValue();
    }

    public T currentItem() {
        return itemSubject.getValue();
    }

    public void startEditSaving() {
        stateSubject.onNext(IssueState.EDIT_ISSUE_SAVING_STARTED);
    }
}
