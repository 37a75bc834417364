/*
 * Passes a nullable Boolean through unchanged, null included, as an RxJava Func1.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class BooleanIdentity : Func1<Boolean?, Boolean?> {
    override fun call(b: Boolean?): Boolean? {
        return b
    }
}
