package com.evrinex.bim.docs.data.worker.storage;

import org.jetbrains.annotations.Nullable;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

/**
 * BehaviorValue for a String that can skip null updates.
 */
public class StringHolder extends BehaviorValue<String> {

    /**
     * Sets the value unless it is null; null values are ignored.
     *
     * @param value the new value, may be null
     */
    public void setNonNull(@Nullable String value) {
        if (value != null) {
            setValue(value);
        }
    }
}
