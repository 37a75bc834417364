/*
 * Filter predicate that passes only string lists with at least one element.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class NonEmptyListFilter : Func1<List<String>, Boolean> {
    override fun call(list: List<String>): Boolean {
        return list.size > 0
    }
}
