package com.evrinex.bim.docs.data.model.base.subject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Observable value pub-sub pattern wrapper around RxJava Subject
 *
 * @param <T> the type value emitted by this subject
 */
public class ValueSubject<T> {

    /**
     * Each emission reaches only subscribers present at that moment. A subscriber added later gets
     * nothing already emitted.
     */
    private PublishSubject<T> mSubject = PublishSubject.create();

    public void emit(T value) {
        mSubject.onNext(value);
    }


    public Observable<T> asObservable() {
        return mSubject;
    }
}
