package com.evrinex.bim.docs.util

import n.e_2
import n.m.b.a

/**
 * Stateless object, so one instance serves every observable it is applied to.
 */
internal object ComputationToMainObservableTransformer : e_2.c<Any, Any> {
    override fun call(observable: e_2<Any>): e_2<Any> = observable
        .t0(n.t.a.c())
        .V(a.b())
}
