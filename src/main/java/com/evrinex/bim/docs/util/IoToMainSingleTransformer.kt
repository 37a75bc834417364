package com.evrinex.bim.docs.util

import i.b.k_2
import i.b.p
import i.b.x.b.a

/**
 * One stateless instance that is applied to every stream passed in.
 */
internal object IoToMainSingleTransformer : p<Any, Any> {
    override fun a(it: k_2<Any>): k_2<Any> = it
        .A(i.b.e0.a.b())
        .u(a.a())
}
