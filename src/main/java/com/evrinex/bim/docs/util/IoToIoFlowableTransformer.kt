/*
 * Moves an RxJava 2 Flowable's subscription, and the delivery of its signals to subscribers, onto
 * the io scheduler.
 */
package com.evrinex.bim.docs.util

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.FlowableTransformer

internal object IoToIoFlowableTransformer : FlowableTransformer<Any, Any> {
    override fun apply(it: Flowable<Any>): org.reactivestreams.Publisher<Any> = it
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

}
