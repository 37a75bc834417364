/*
 * Carries the results of actions from the code that runs them to any code that listens for them,
 * through one shared PublishSubject. Callers build an ActionEvent from an ActionEntity and a
 * result, with emitSuccess, emitFailure or emit, and every listener receives it on the same
 * subject. Listeners subscribe through the observe methods, which filter that one stream by action
 * type. The subject keeps no history, so a listener sees only events sent after it subscribed.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ActionEventBus {

    /**
     * Hot subject that keeps no history: an event sent while nobody is subscribed is lost, so
     * listeners must subscribe before the action they wait for is run.
     */
    private final PublishSubject<ActionEvent> actionEvents = PublishSubject.create();
    /**
     * The event's type is read from the entity, so the action must not be null.
     */
    public static ActionEvent createEvent(ActionEntity action, ActionResult result) {
        return new ActionEvent(action, action.getActionType(), result);
    }

    public void emit(ActionEvent actionEvent) {
        actionEvents.onNext(actionEvent);
    }

    public void emitFailure(ActionEntity action) {
        ActionEvent event = createEvent(action, ActionResult.FAILURE);
        emit(event);
    }
    public void emitSuccess(ActionEntity action) {
        ActionEvent event = createEvent(action, ActionResult.SUCCESS);
        emit(event);
    }

    public Observable<ActionEvent> observeActionTypes(@NonNull final List<ActionType> validActions) {
        // The list is searched with contains on each event, so matching uses equals, and a change
        // to the list after subscribing changes which events pass.
        return actionEvents.filter(action -> validActions.contains(action.getActionType()));
    }

    public Observable<ActionEvent> observeFirstOfType(ActionType actionType) {
        // first() ends the stream after the first matching event, so a caller must subscribe again
        // to hear a later one.
        return actionEvents.filter(actionEvent -> actionEvent.getActionType().equals(actionType)).first();
    }

    public Observable<ActionEvent> observeActionType(ActionType actionType) {
        return actionEvents.filter(actionEvent -> actionEvent.getActionType().equals(actionType));
    }

    public enum ActionResult {
        SUCCESS,
        FAILURE
    }

    /**
     * Result, type and entity are fixed at construction, while extras stay mutable and putExtra
     * returns the same event so calls can be chained.
     */
    public static class ActionEvent {

        private final ActionEntity entity;
        private final ActionType actionType;
        private final Map<String, Object> extras;
        private final ActionResult result;

        public ActionEvent(ActionEntity entity, ActionType actionType, ActionResult result) {
            this.entity = entity;
            this.actionType = actionType;
            this.result = result;
            this.extras = new HashMap<>();
        }

        public ActionEntity getEntity() {
            return entity;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public Object getExtra(String key) {
            return extras.get(key);
        }

        public boolean isSuccess() {
            return result == ActionResult.SUCCESS;
        }

        public ActionEvent putExtra(String key, Object value) {
            extras.put(key, value);
            return this;
        }
    }
}
