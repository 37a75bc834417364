/*
 * Immutable value holder for the update request body, wrapping exactly one non-null data object;
 * equality, hashing and toString all derive from that one field.
 */
package com.evrinex.bim.docs.data.model.markup.update;

abstract class AbstractUpdateMarkupRequest extends UpdateMarkupRequest {
    private final UpdateMarkupRequestData data;

    AbstractUpdateMarkupRequest(UpdateMarkupRequestData data) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public UpdateMarkupRequestData getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UpdateMarkupRequest counts as equal when its getData() equals this one's, not just
        // instances of this class.
        if (o instanceof UpdateMarkupRequest) {
            UpdateMarkupRequest that = (UpdateMarkupRequest) o;
            return this.data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "UpdateMarkupRequest{"
                + "data=" + data
                + "}";
    }

}
