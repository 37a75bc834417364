package com.evrinex.bim.docs.data.model.base.subject

import timber.log.Timber
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Represents a store with a request/response API. Requests and responses are matched by an opaque number called request
 * code. In case of concurrent requests with the same request code then all responses will be sent to all subscribers.
 *
 * In order to consume a response, a caller must make a request it. In the implementation a
 * [Request] will be stored in an internal [BehaviorSubject]. When a service component
 * wishes to respond to a request, it must deliver it by calling [.deliver].
 */
typealias Request<T> = RequestResult<T>

open class RequestResponseSubject<T> : ValueSource<T> {

    /**
     * Reserved code used to overwrite the last result; real requests must avoid it or they would
     * match the reset marker.
     */
    private val mResetRequestCode = Int.MIN_VALUE

    private var mRequestSubject: BehaviorSubject<Request<Observable<T>>?> = BehaviorSubject.create(null as Request<Observable<T>>?)

    private var mResultSubject: BehaviorSubject<Request<T?>?> = BehaviorSubject.create(null as Request<T?>?)
    private var mResetRequest = Request<T?>(mResetRequestCode, null)

    /**
     * Throws if no request has been made, because the held request is null and is forced with !!.
     */
    override fun getValue(): T? = mRequestSubject.value?.value!!.toBlocking().first()

    /**
     * Gets the current request as an [Observable]; to respond, subscribe to it and `deliver`
     * a response.
     */
    fun getRequests(): Observable<Request<Observable<T>>?> = mRequestSubject.first()

    /**
     * This initiates a request. If the request has already been fired with the same request code, then both subscribers
     * ([Observable]) will both receive the response.
     *
     * @param initValue An [Observable]  with type T that will eventually receive the response
     * @param requestCode responses are matched by an opaque number called request code.
     * @return an [Observable] that emits the first result delivered for [requestCode]
     */
    fun request(requestCode: Int, initValue: Observable<T>): Observable<T?> {
        if (requestCode == mResetRequestCode) {
            Timber.e("Using invalid request code, please use code different from $mResetRequestCode")
        }

        // Replaces any earlier pending request; the held subject keeps only the latest one.
        mRequestSubject.onNext(Request(requestCode, initValue))


        // Subscribers only get results delivered after they subscribe, since the reset marker is
        // held between deliveries and is filtered out by code.
        return mResultSubject
                .filter { it != null }
                .filter { requestCode == it!!.requestCode }
                .map { it!!.value }
                .first()
    }

    /**
     * Delivers the result of a request. In case of concurrent requests with the same code then it will deliver the
     * result to all subscribers.
     *
     * @param result       The result returned from this run of service
     * @param requestCode  The request code. Responses will only be delivered to request handlers (obtained through subscribing to
     * [.getRequests]) that used this code.
     */
    fun deliver(requestCode: Int, result: T) {
        // The result is followed by the reset marker so later requests with the same code do not
        // receive this old answer from the held value.
        mResultSubject.onNext(Request(requestCode, result))
        //clear by set reset request
        mResultSubject.onNext(mResetRequest)
    }
}
