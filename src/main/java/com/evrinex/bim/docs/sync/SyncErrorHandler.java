/*
 * Shared error path for entity syncs: it records the outcome in the database and then hands the
 * same error back as an Observable. A non-network error marks the entity SYNC_ERROR and stores the
 * action as failed, with its failure type. A network error only marks the entity NOT_SYNCED and
 * stores no action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import rx.Observable;

public class SyncErrorHandler {
    /**
     * Updates the entity's sync status in the database; failures other than network errors are also recorded.
     *
     * @param failureType reason of failure.
     * @return {@link Observable} that emits the given throwable as error.
     */
    public static <T extends SyncableEntity> Observable<T> handleSyncError(DatabaseHelper database,
                                                                           NetworkConnectivityChecker networkConnectivityChecker,
                                                                           Throwable throwable,
                                                                           T item,
                                                                           ActionEntity action,
                                                                           DatabaseHelper.FailureType failureType) {
        if (!networkConnectivityChecker.isNetworkError(throwable)) {
            // toBlocking().first() holds the calling thread until the status write emits. It
            // throws if the update errors or completes without a value.
            database.updateEntitySyncStatusAsync(item, SyncStatus.SYNC_ERROR)
                    .toBlocking()
                    .first();
            // The failure type is set on the action before saving, so the stored record carries
            // it.
            action.setFailureType(failureType.getFailedAction());
            database.saveFailedAction(item.getId(), action, failureType);
        } else {
            database.updateEntitySyncStatusAsync(item, SyncStatus.NOT_SYNCED)
                    .toBlocking()
                    .first();
        }
        // Re-emits the original throwable, so a chain that returns this Observable keeps failing
        // with the same error after the database is updated.
        return Observable.error(throwable);
    }
}
