package com.evrinex.bim.docs.util

import i.b.c
import i.b.e0.a
import i.b.g_2

/**
 * Stateless, so this single instance is safe to reuse everywhere.
 */
internal object IoToIoFlowableTransformer : g_2<Any, Any> {
    override fun a(it: c<Any>): c<Any> = it
        .A(a.b())
        .p(a.b())

}
