/*
 * Filter predicate that passes any string that is not null.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class NonNullStringFilter : Func1<String?, Boolean> {
    override fun call(s: String?): Boolean {
        return s != null
    }
}
