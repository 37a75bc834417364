/*
 * Holds the id and metadata attributes of a field issue root cause, fixed after construction. Both
 * values are required and checked against null at construction. Getters expose them, and equals,
 * hashCode and toString are built from these two values alone.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_FieldIssueRootCauseEntity extends FieldIssueRootCauseEntity {

    private final String id;
    private final FieldIssueMetadataAttributes attrs;

    $$$$AutoValue_FieldIssueRootCauseEntity(
            String id,
            FieldIssueMetadataAttributes attrs) {
        // The id is checked before the attributes, so when both are null the exception names only
        // id. Because neither value can be null, equals and hashCode use them without guards.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
    }

    @Override
    public String getEntityId() {
        return id;
    }

    @SerializedName("attributes")
    @Override
    public FieldIssueMetadataAttributes getAttributes() {
        return attrs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FieldIssueRootCauseEntity) {
            FieldIssueRootCauseEntity that = (FieldIssueRootCauseEntity) o;
            // Accepts any FieldIssueRootCauseEntity and requires both values to match.
            return (this.id.equals(that.getId()))
                && (this.attrs.equals(that.getAttributes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each hash, id first. Swapping the two values therefore
        // usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.attrs.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FieldIssueRootCauseEntity{"
            + "id=" + id + ", "
            + "attrs=" + attrs
            + "}";
    }
}
