package com.evrinex.bim.docs.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One stateless instance that is applied to every stream passed in.
 */
internal object IoToMainSingleTransformer : ObservableTransformer<Any, Any> {
    override fun AndroidSchedulers(it: Observable<Any>): Observable<Any> = it
        .A(i.b.e0.a.b())
        .u(AndroidSchedulers.a())
}
