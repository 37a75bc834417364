/*
 * Rate-limits a stream of items. add puts items into a synchronized set. A timer, started at
 * construction, takes at most one item per interval and pushes it to a PublishSubject. Subscribers
 * read that subject through bufferedObservable or getObservable.
 */
package com.evrinex.bim.docs.util

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ThrottledSubject<E>(interval: Long, timeUnit: TimeUnit) {
    /**
     * A set, so an item added again before it is emitted is kept only once.
     */
    private val items = mutableSetOf<E>()

    private val subject: PublishSubject<E> = PublishSubject.create()

    init {
        // Runs before subscription is built, because initializers run in declaration order.
        AppUtils.init()
    }

    /**
     * The filter skips ticks while the set is empty. The lock is released before map runs, so map
     * checks hasNext again under its own lock.
     */
    private val subscription: Subscription = Observable.interval(interval, timeUnit)
            .filter { synchronized(items) { items.isNotEmpty() } }
            .map { tick ->
                synchronized(items) {
                    val iterator = items.iterator()
                    // Emits at most one item per tick, taking the first in iteration order.
                    if (iterator.hasNext()) {
                        val item = iterator.next()
                        iterator.remove()
                        subject.onNext(item)
                    }
                }
                tick
            }
            .compose(AppUtils.ioTransformer<Long>())
            .subscribe()

    fun add(item: E) {
        synchronized(items) { items.add(item) }
    }

    /**
     * Each read wraps the same subject anew. Because it is a PublishSubject, a subscriber gets
     * only items emitted after it subscribed.
     */
    val bufferedObservable: Observable<E>
        get() = subject.onBackpressureBuffer()

    fun getObservable(): Observable<E> = bufferedObservable
}
