/*
 * On each tick, ignores the tick value and asks WorkManager for work tagged SyncFolderWorker,
 * emitting only the first list of work infos that the future yields.
 */
package com.evrinex.bim.docs.data.worker.storage

import androidx.work.WorkInfo
import androidx.work.WorkManager
import rx.Observable
import rx.functions.Func1

internal class WorkInfoFetcher : Func1<Long, Observable<List<WorkInfo>>> {
    override fun call(tick: Long): Observable<List<WorkInfo>> {
        return Observable.from(WorkManager.getInstance().getWorkInfosByTag("SyncFolderWorker")).first()
    }
}
