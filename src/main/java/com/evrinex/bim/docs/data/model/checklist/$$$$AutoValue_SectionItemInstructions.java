/*
 * Holds two optional strings as an immutable value: the id field is returned by getBody and the
 * data field by getTitle. Equality and hashing cover both fields in a fixed order, id then data,
 * and accept null in either.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_SectionItemInstructions extends SectionItemInstructions {

    private final String id;
    private final String data;

    $$$$AutoValue_SectionItemInstructions(
            @Nullable String id,
            @Nullable String data) {
        this.id = id;
        this.data = data;
    }

    @Nullable
    @Override
    public String getTitle() {
        return data;
    }

    @Nullable
    @Override
    public String getBody() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SectionItemInstructions) {
            SectionItemInstructions that = (SectionItemInstructions) o;
            // Each field is compared against the getter that returns it on this side, getBody for
            // id and getTitle for data, so equals agrees with the getters.
            return (this.id == null ? that.getBody() == null : this.id.equals(that.getBody()))
                    && (this.data == null ? that.getTitle() == null : this.data.equals(that.getTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : data.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SectionItemInstructions{"
                + "id=" + id + ", "
                + "data=" + data
                + "}";
    }
}
