package com.evrinex.bim.docs.util

import i.b.e0.a
import i.b.k_2
import i.b.p

/**
 * Holds no fields, so every caller shares the same instance.
 */
internal object IoToIoSingleTransformer : p<Any, Any> {
    override fun a(it: k_2<Any>): k_2<Any> = it
        .A(a.b())
        .u(a.b())
}
