/*
 * Turns a snapshot of WorkManager work states into a readiness signal, using a millisecond delay
 * fixed at construction.
 */
package com.evrinex.bim.docs.data.worker.storage

import androidx.work.WorkInfo
import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

internal class WorkFinishedWaiter(private val delayMillis: Long) : Func1<List<WorkInfo>?, Observable<Boolean>> {
    // Emits false at once while any work is still running; otherwise emits true after the delay
    override fun call(list: List<WorkInfo>?): Observable<Boolean> {
        var allFinished = true
        // A null list counts as all finished, as does an empty one, so both lead to the delayed
        // true.
        if (list != null) {
            for (workInfo in list) {
                if (!workInfo.state.isFinished) {
                    allFinished = false
                    // One unfinished entry decides the result, so the scan stops there.
                    break
                }
            }
        }
        return if (!allFinished) {
            Observable.just(allFinished)
        } else {
            // For example, with delayMillis 500 and every state finished, true arrives once the
            // timer fires after 500 ms.
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS).map { allFinished }
        }
    }
}
