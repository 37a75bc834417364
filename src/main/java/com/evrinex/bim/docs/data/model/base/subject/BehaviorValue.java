package com.evrinex.bim.docs.data.model.base.subject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Observable value that keeps and replays its latest value
 *
 * @param <T> the type of the held value
 */
public class BehaviorValue<T> implements ValueSource<T> {

    private BehaviorSubject<T> mSubject;

    /**
     * The subject starts out holding the given value, so a new subscriber receives it at once.
     */
    public BehaviorValue(T value) {
        mSubject = BehaviorSubject.create(value);
    }

    /**
     * Starts out holding null. Subscribers get null first, and getValue returns null until
     * something is set.
     */
    public BehaviorValue() {
        mSubject = BehaviorSubject.create((T) null);
    }

    @Override
    public T getValue() {
        // Returns the latest value passed to setValue, or the initial value if setValue has not
        // been called.
        return mSubject.getValue();
    }

    public void setValue(T value) {
        mSubject.onNext(value);
    }

    public void set(T value) {
        setValue(value);
    }

    public Observable<T> asObservable() {
        return mSubject;
    }
}
