package com.evrinex.bim.docs.data.worker.storage

import com.evrinex.bim.docs.data.model.storage.StorageItem
import rx.functions.Func1

internal class NonNullItemFilter : Func1<StorageItem?, Boolean> {
    override fun call(item: StorageItem?): Boolean {
        // Drops null items so later steps can treat them as non-null.
        return item != null
    }
}
