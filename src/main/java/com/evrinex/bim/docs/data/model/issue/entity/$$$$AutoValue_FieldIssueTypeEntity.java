/*
 * Holds the id and metadata attributes of a field issue type, fixed after construction. Both
 * values are required and checked against null at construction. equals, hashCode and toString are
 * built from these two values alone.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_FieldIssueTypeEntity extends FieldIssueTypeEntity {

    private final String id;
    private final FieldIssueMetadataAttributes attrs;

    $$$$AutoValue_FieldIssueTypeEntity(
            String id,
            FieldIssueMetadataAttributes attrs) {
        // The id is checked first, so when both values are null the exception names id. These
        // checks let later methods dereference both values freely.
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
        if (o instanceof FieldIssueTypeEntity) {
            FieldIssueTypeEntity that = (FieldIssueTypeEntity) o;
            // Reads the other side through getEntityId and getAttributes, so any
            // FieldIssueTypeEntity holding the same two values is equal.
            return (this.id.equals(that.getEntityId()))
                && (this.attrs.equals(that.getAttributes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the id and the attributes the same way as equals, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.attrs.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FieldIssueTypeEntity{"
            + "id=" + id + ", "
            + "attrs=" + attrs
            + "}";
    }
}
