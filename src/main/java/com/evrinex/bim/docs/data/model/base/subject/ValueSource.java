/*
 * Exposes one current value through getValue; BehaviorValue and RequestChannel implement it.
 */
package com.evrinex.bim.docs.data.model.base.subject;

public interface ValueSource<T> {
    T getValue();
}
