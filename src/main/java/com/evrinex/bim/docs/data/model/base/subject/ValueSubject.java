package com.evrinex.bim.docs.data.model.base.subject;

import n.e_2;
import n.u.b;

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
    private b<T> mSubject = b.V0();

    public void emit(T value) {
        mSubject.onNext(value);
    }


    public e_2<T> asObservable() {
        return mSubject;
    }
}
