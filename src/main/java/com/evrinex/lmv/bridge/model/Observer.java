/*
 * Keeps a list of listeners for subclasses: register adds a non-null listener only once, and
 * unregister removes it, both under one private lock.
 */
package com.evrinex.lmv.bridge.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Observer<T> {
    private final Object MUTEX = new Object();

    private List<T> observers;

    protected Observer() {
        observers = new ArrayList<>();
    }

    public List<T> getObservers() {
        return observers;
    }

    public void register(T observer) {
        if (observer != null) {
            synchronized (MUTEX) {
                // The check uses equals, so an equal listener is not added twice.
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    public void unregister(T observer) {
        synchronized (MUTEX) {
            observers.remove(observer);
        }
    }
}
