/*
 * Filter predicate that drops null offline file entries and passes every non-null one.
 */
package com.evrinex.bim.docs.data.worker.storage

import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity
import rx.functions.Func1

internal class NonNullItemFilter : Func1<OfflineFileEntity?, Boolean> {
    override fun call(item: OfflineFileEntity?): Boolean {
        return item != null
    }
}
