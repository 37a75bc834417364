/*
 * Ignores the list of Booleans and always maps it to true.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class TrueListMapper : Func1<List<Boolean>, Boolean> {
    override fun call(list: List<Boolean>): Boolean {
        return true
    }
}
