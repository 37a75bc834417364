package com.evrinex.bim.docs.data.model.base.subject

import rx.Observable

/**
 * Value holder whose subject only emits non null values
 *
 */
open class NonNullSubject<T> : BehaviorValue<T>() {
    /**
     * @return a [Observable] of type T that is empty if requested synchronously after
     * set(null) call
     */
    override fun asObservable(): Observable<T> {
        // A value set to null stays held but is hidden, so subscribers wait for the next non-null
        // value instead of seeing null.
        return super.asObservable().filter { it != null }
    }
}
