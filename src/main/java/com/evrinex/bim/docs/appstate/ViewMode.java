/*
 * Pairs a mode value of a Stateful type with a mutable map of named parameters, and bases
 * equality, hashing and text on both. Two view modes match only when their modes and all their
 * parameters are equal. Changing a parameter after an instance has been used as a map key changes
 * its hash.
 */
package com.evrinex.bim.docs.appstate;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ViewMode<T extends Stateful> {

    private final T mode;
    private Map<String, Object> params = new HashMap<>();

    public ViewMode(T mode) {
        this.mode = mode;
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public T getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ViewMode) {
            ViewMode other = (ViewMode) obj;

            return Objects.equals(other.mode, mode)
                    && Objects.equals(other.params, params);
        }

        return false;
    }

    /**
     * See {#Object#hashCode()}
     *
     * @return hash value of an object
     */
    @Override
    public int hashCode() {
        // Combines the mode hash and the parameter-map hash with a multiply by 1000003 between
        // them, using the same two fields as equals.
        int h = 1000003;
        h ^= mode.hashCode();
        h *= 1000003;
        h ^= params.hashCode();
        return h;
    }

    /**
     * See {#Object#toString()}
     *
     * @return String representation of an object
     */
    @Override
    public String toString() {
        String representation = "Mode " + mode;
        // Parameters are appended only when there are some, so an empty map prints just "Mode "
        // and the mode.
        if (!params.isEmpty()) {
            representation += " with mParams " + params;
        }
        return representation;
    }
}
