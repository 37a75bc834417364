/*
 * Passes a non-null string through unchanged as an RxJava Func1.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class StringIdentity : Func1<String, String> {
    override fun call(s: String): String {
        return s
    }
}
