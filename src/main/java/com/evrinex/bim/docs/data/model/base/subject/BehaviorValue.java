package com.evrinex.bim.docs.data.model.base.subject;

import n.e_2;
import n.u.a;

/**
 * Observable value that keeps and replays its latest value
 *
 * @param <T> the type of the held value
 */
public class BehaviorValue<T> implements ValueSource<T> {

    private a<T> mSubject;

    /**
     * The subject starts out holding the given value, so a new subscriber receives it at once.
     */
    public BehaviorValue(T value) {
        mSubject = a.W0(value);
    }

    /**
     * Starts out holding null. Subscribers get null first, and getValue returns null until
     * something is set.
     */
    public BehaviorValue() {
        mSubject = a.W0(null);
    }

    @Override
    public T getValue() {
        // Returns the latest value passed to setValue, or the initial value if setValue has not
        // been called.
        return mSubject.Y0();
    }

    public void setValue(T value) {
        mSubject.onNext(value);
    }

    public e_2<T> asObservable() {
        return mSubject;
    }
}
