package com.evrinex.bim.docs.util

import i.b.c
import i.b.g_2
import i.b.x.b.a

/**
 * Has no state, so one instance is shared by all streams.
 */
internal object IoToMainFlowableTransformer : g_2<Any, Any> {
    override fun a(it: c<Any>): c<Any> = it
        .A(i.b.e0.a.b())
        .p(a.a())
}
