/*
 * Returns its string argument unchanged, for use wherever a Func1 map is required.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

internal class StringIdentityMapper : Func1<String, String> {
    override fun call(s: String): String {
        return s
    }
}
