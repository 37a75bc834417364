/*
 * Abstract FIFO of actions that also broadcasts each added action on a PublishSubject. enqueue
 * runs the subclass's prepareAction before adding. dequeueAction tells the subclass, through
 * onActionDequeued, which action is at the head just before removing it. Subscribers to
 * actionStream see only actions added after they subscribe.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.ArrayDeque;

import rx.subjects.PublishSubject;
import rx.Observable;

public abstract class ActionQueue {

    private ArrayDeque<ActionEntity> queue = new ArrayDeque<>();

    private PublishSubject<ActionEntity> actionSubject = PublishSubject.create();

    public synchronized void enqueue(ActionEntity action) {
        ActionEntity prepared = prepareAction(action);
        addToQueue(prepared);
    }

    /**
     * Called from enqueue under its lock; a direct call from a subclass skips prepareAction.
     * ArrayDeque rejects null, so a null action throws here before it is broadcast.
     */
    protected void addToQueue(ActionEntity action) {
        queue.addLast(action);
        actionSubject.onNext(action);
    }

    protected void clearQueue() {
        queue.clear();
    }

    @Nullable
    public synchronized ActionEntity dequeueAction() {
        // onActionDequeued receives the head that poll then removes, or null when the queue is
        // empty, in which case poll also returns null.
        onActionDequeued(peekAction());
        return queue.poll();
    }

    public int queueSize() {
        return queue.size();
    }

    public boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    public Observable<ActionEntity> actionStream() {
        return actionSubject;
    }

    public ActionEntity peekAction() {
        return queue.peek();
    }

    abstract protected void onActionDequeued(@Nullable ActionEntity nextAction);

    abstract protected ActionEntity prepareAction(ActionEntity action);
}
