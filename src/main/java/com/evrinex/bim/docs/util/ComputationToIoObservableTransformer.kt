package com.evrinex.bim.docs.util

import n.e_2
import n.t.a

/**
 * No state is kept, so a single instance is reused.
 */
internal object ComputationToIoObservableTransformer : e_2.c<Any, Any> {
    override fun call(observable: e_2<Any>): e_2<Any> = observable
        .t0(a.c())
        .V(a.c())
}
