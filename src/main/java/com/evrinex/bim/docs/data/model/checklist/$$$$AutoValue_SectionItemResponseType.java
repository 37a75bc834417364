/*
 * Immutable value of a required integer code, a required name and an optional JSON metadata
 * wrapper. The constructor rejects missing required parts, so equals and hashCode use id and name
 * directly and guard only metadata; getTypeCode returns the id field and getWrapper returns the
 * metadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

abstract class $$$$AutoValue_SectionItemResponseType extends SectionItemResponseType {

    private final Integer id;
    private final JsonElementStringWrapper metadata;
    private final String name;

    $$$$AutoValue_SectionItemResponseType(
            Integer id,
            String name,
            @Nullable JsonElementStringWrapper metadata) {
        // Checked before name, so when both are null the exception reads "Null id"; metadata is
        // stored without a check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.metadata = metadata;
    }

    @Override
    public Integer getTypeCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SectionItemResponseType) {
            SectionItemResponseType that = (SectionItemResponseType) o;
            // id and name cannot be null here, so plain equals is used; two wrappers that are both
            // null count as equal.
            return this.id.equals(that.getTypeCode())
                    && this.name.equals(that.getName())
                    && (this.metadata == null ? that.getWrapper() == null : this.metadata.equals(that.getWrapper()));
        }
        return false;
    }

    @Nullable
    @Override
    public JsonElementStringWrapper getWrapper() {
        return metadata;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        // Fields are mixed in the order id, name, metadata, multiplying by 1000003 between steps
        // with int overflow wrapping; a null wrapper contributes 0.
        h$ ^= (metadata == null) ? 0 : metadata.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SectionItemResponseType{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "metadata=" + metadata
                + "}";
    }

}
