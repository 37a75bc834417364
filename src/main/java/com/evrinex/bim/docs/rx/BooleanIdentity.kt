package com.evrinex.bim.docs.rx

import rx.functions.Func1

/**
 * Function that returns its Boolean argument unchanged.
 */
object BooleanIdentity : Func1<Boolean?, Boolean?> {
    override fun call(b: Boolean?): Boolean? {
        return identity(b)
    }

    /**
     * Passes null through, so the Func1 never turns a missing value into false.
     */
    fun identity(b: Boolean?): Boolean? {
        return b
    }
}
