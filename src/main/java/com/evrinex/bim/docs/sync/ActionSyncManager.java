/*
 * Backs the action queue with the database. Actions are saved before they are prepared and deleted
 * once dequeued. syncProjectActions rebuilds the queue from a project's stored actions.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ActionSyncManager extends ActionQueue {
    private DatabaseHelper database;

    public ActionSyncManager(DatabaseHelper dbHelper) {
        super();
        this.database = dbHelper;
    }

    @Override
    protected ActionEntity prepareAction(ActionEntity actionEntity) {
        return database.saveAction(actionEntity)
                .toBlocking()
                .first();
    }

    @Override
    protected void onActionDequeued(@Nullable final ActionEntity actionEntity) {
        // A null dequeued action is ignored. Otherwise its row is deleted by id, blocking until
        // the delete emits.
        if (actionEntity != null) {
            database.deleteAction(actionEntity.getId())
                    .toBlocking()
                    .first();
        }
    }

    public void syncProjectActions(String projectId) {
        // Takes only the first list emitted and applies the IO transformer. A load failure is
        // logged and leaves the queue unchanged.
        database.getActionsByPriority(projectId)
                .compose(AppUtils.getIoTransformer())
                .first()
                .subscribe(this::processActions,
                        throwable -> Timber.w(throwable, "Could not load actions"));
    }

    private void processActions(List<ActionEntity> actions) {
        // A null or empty list leaves the current queue as it is. Otherwise, under a lock on this
        // manager, the queue is cleared, the list is sorted in place by ActionEntity.comparator
        // and each action is added in that order.
        if (actions != null && !actions.isEmpty()) {
            synchronized (ActionSyncManager.this) {
                clearQueue();
                Collections.sort(actions, ActionEntity.comparator());
                for (ActionEntity action : actions) {
                    addToQueue(action);
                }
            }
        }
    }
}
