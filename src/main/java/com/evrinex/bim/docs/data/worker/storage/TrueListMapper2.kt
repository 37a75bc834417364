/*
 * Collapses any Boolean list, even an empty one, into true.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class TrueListMapper2 : Func1<List<Boolean>, Boolean> {
    override fun call(list: List<Boolean>): Boolean {
        return true
    }
}
