package com.evrinex.bim.docs.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Has no state, so one instance is shared by all streams.
 */
internal object IoToMainFlowableTransformer : FlowableTransformer<Any, Any> {
    override fun AndroidSchedulers(it: Flowable<Any>): Flowable<Any> = it
        .A(i.b.e0.a.b())
        .p(AndroidSchedulers.a())
}
