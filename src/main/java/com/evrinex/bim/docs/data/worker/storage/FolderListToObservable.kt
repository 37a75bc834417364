/*
 * Flattens a list of folders into an Observable that emits each folder in list order and then
 * completes; an empty list completes at once.
 */
package com.evrinex.bim.docs.data.worker.storage

import com.evrinex.bim.docs.data.model.storage.FolderEntity
import rx.Observable
import rx.functions.Func1

internal class FolderListToObservable : Func1<List<FolderEntity>, Observable<FolderEntity>> {
    override fun call(list: List<FolderEntity>): Observable<FolderEntity> {
        return Observable.from(list)
    }
}
