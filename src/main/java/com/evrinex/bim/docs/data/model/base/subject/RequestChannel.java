package com.evrinex.bim.docs.data.model.base.subject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Bidirectional wrapper of request/result abstraction over behavior subjects
 *
 * @param <T> used to define the output result type
 */
public abstract class RequestChannel<T> implements ValueSource<T> {


    /**
     * Codes equal to this sentinel clash with the reset marker and are never delivered to a
     * requester.
     */
    private final int mResetRequestCode = Integer.MIN_VALUE;
    private BehaviorSubject<RequestResult<T>> mRequestSubject;
    private BehaviorSubject<RequestResult<T>> mResultSubject;

    /**
     * To reset the mResultSubject you will publish this value
     */
    private final RequestResult<T> mResetRequest = new RequestResult<>(Integer.MIN_VALUE, null);

    protected RequestChannel() {
        // Both subjects start out holding null, so any subscriber first receives null. The result
        // stream filters this null out.
        mRequestSubject = BehaviorSubject.create((RequestResult<T>) null);
        mResultSubject = BehaviorSubject.create((RequestResult<T>) null);
    }


    /**
     * Current request in single thread is also the latest one
     *
     * @return current request
     */
    @Override
    public T getValue() {
        // Returns the value of the latest request, not the latest result. It is null before any
        // request.
        RequestResult<T> result = mRequestSubject.getValue();
        return result == null ? null : result.getValue();
    }


    /**
     * Returns observable of the requests
     */
    public Observable<RequestResult<T>> requestObservable() {
        // A new subscriber receives the initial null until the first request arrives, so
        // subscribers must handle null.
        return mRequestSubject.asObservable();
    }

    /**
     * Request value
     *
     * @param requestCode code to identify the request correlation in async mode
     * @param value       to notify subscribers about
     * @return observable with response for the request code
     */
    public Observable<T> request(int requestCode, T value) {
        if (requestCode == mResetRequestCode) {
            // This only logs. The request is still sent, but its result can never be told apart
            // from the reset marker.
            timber.log.Timber.e("Using invalid request code, please use code different from %s", Integer
                    .MIN_VALUE);
        }

        // The request is published before the result stream is returned. A result sent
        // synchronously by a request subscriber is therefore replaced by the reset marker before
        // the caller subscribes.
        mRequestSubject.onNext(new RequestResult<>(requestCode, value));

        // Every value emitted has to be valid, never ever ever null
        return mResultSubject
                .filter(c -> c != null)
                .filter(c -> c.getRequestCode() == requestCode)
                .map(RequestResult::getValue)
                .first();
    }

    /**
     * Notify the result for a request
     */
    public void sendResult(int requestCode, T value) {
        // Each result is delivered only to subscribers present when it is sent. After that the
        // subject holds the reset marker, so later subscribers do not see this result again.
        mResultSubject.onNext(new RequestResult<>(requestCode, value));
        // Publish the reset request so the old result is not replayed
        mResultSubject.onNext(mResetRequest);
    }
}
