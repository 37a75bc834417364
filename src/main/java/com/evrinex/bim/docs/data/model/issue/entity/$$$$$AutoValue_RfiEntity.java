/*
 * Keeps the eight values of an RFI entity fixed after construction and gives them value semantics.
 * The constructor stores them, the getters return them, and equals, hashCode and toString cover
 * all eight, sync counter included. The nested Builder is the mutable side: toBuilder seeds one
 * from an existing entity, setters change one value each and return the builder for chaining, and
 * build checks that attributes are present before passing every value to the AutoValue_RfiEntity
 * constructor. Attributes are the only required value; the other seven may be null on every path.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances exist only through subclasses; equals tests against the RfiEntity type
 * rather than this class.
 */
abstract class $$$$$AutoValue_RfiEntity extends RfiEntity {

    private final String type;
    private final String id;
    private final String containerId;
    private final String syncStatus;
    private final Integer syncCounter;
    private final String tmpLocalId;
    /**
     * Never null once constructed, which is what lets equals and hashCode dereference it without a
     * guard.
     */
    private final RfiAttributes attrs;
    private final BaseIssueRelationships relationships;

    $$$$$AutoValue_RfiEntity(
            @Nullable String type,
            @Nullable String id,
            @Nullable String containerId,
            @Nullable String syncStatus,
            @Nullable Integer syncCounter,
            @Nullable String tmpLocalId,
            RfiAttributes attrs,
            @Nullable BaseIssueRelationships relationships) {
        this.type = type;
        this.id = id;
        this.containerId = containerId;
        this.syncStatus = syncStatus;
        this.syncCounter = syncCounter;
        this.tmpLocalId = tmpLocalId;
        // Attributes are rejected here as well as in the Builder, so objects made by either path
        // keep the non-null rule; the other seven parameters accept null.
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
        this.relationships = relationships;
    }

    @SerializedName("extra_container_id")
    @Nullable
    @Override
    public String getContainerId() {
        return containerId;
    }

    @Nullable
    @Override
    public BaseIssueRelationships getRelationships() {
        return relationships;
    }

    @Nullable
    @Override
    public Integer getSyncCounter() {
        return syncCounter;
    }

    @SerializedName("extra_sync_status")
    @Nullable
    @Override
    public String getSyncStatus() {
        return syncStatus;
    }

    @SerializedName("extra_tmp_local_id")
    @Nullable
    @Override
    public String getTmpLocalId() {
        return tmpLocalId;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @SerializedName("attributes")
    @Override
    public RfiAttributes getAttributes() {
        return attrs;
    }

    @Override
    public RfiEntityBuilder toBuilder() {
        // Copies every current value into a fresh Builder, so edits made through it yield a new
        // entity and leave this one unchanged.
        return new Builder(this);
    }

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RfiEntity qualifies, and its side is read only through getters, so a different
        // subclass holding the same values compares equal. Each nullable field counts as matching
        // when both sides are null.
        if (o instanceof RfiEntity) {
            RfiEntity that = (RfiEntity) o;
            return ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                && ((this.containerId == null) ? (that.getContainerId() == null) : this.containerId.equals(that.getContainerId()))
                && ((this.syncStatus == null) ? (that.getSyncStatus() == null) : this.syncStatus.equals(that.getSyncStatus()))
                && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()))
                && ((this.tmpLocalId == null) ? (that.getTmpLocalId() == null) : this.tmpLocalId.equals(that.getTmpLocalId()))
                && this.attrs.equals(that.getAttributes())
                && ((this.relationships == null) ? (that.getRelationships() == null) : this.relationships.equals(that.getRelationships()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 then
        // XORs in that field's hash, with null adding 0. Example: with type null, h is 1000003
        // after the first multiply and stays 1000003 after the XOR with 0. Later multiplications
        // overflow and wrap in int arithmetic, which only mixes the bits further; equal objects
        // still get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (containerId == null) ? 0 : this.containerId.hashCode();
        h *= 1000003;
        h ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
        h *= 1000003;
        h ^= (syncCounter == null) ? 0 : this.syncCounter.hashCode();
        h *= 1000003;
        h ^= (tmpLocalId == null) ? 0 : this.tmpLocalId.hashCode();
        h *= 1000003;
        // No null guard, because the constructor never lets attrs be null.
        h ^= this.attrs.hashCode();
        h *= 1000003;
        h ^= (relationships == null) ? 0 : this.relationships.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, and null fields appear as the text null.
        return "RfiEntity{"
            + "type=" + type + ", "
            + "id=" + id + ", "
            + "containerId=" + containerId + ", "
            + "syncStatus=" + syncStatus + ", "
            + "syncCounter=" + syncCounter + ", "
            + "tmpLocalId=" + tmpLocalId + ", "
            + "attrs=" + attrs + ", "
            + "relationships=" + relationships
            + "}";
    }

    /**
     * Every field starts null. build checks nothing except attributes, and setAttributes rejects a
     * null attributes value at the moment of the call.
     */
    static final class Builder extends RfiEntity.RfiEntityBuilder {
        private String type;
        private String id;
        private String containerId;
        private String syncStatus;
        private Integer syncCounter;
        private String tmpLocalId;
        private RfiAttributes attrs;
        private BaseIssueRelationships relationships;
        Builder() {
        }
        /**
         * Reads the source only through getters, so it can start from any RfiEntity, including one
         * of a different subclass.
         */
        private Builder(RfiEntity source) {
            this.type = source.getType();
            this.id = source.getId();
            this.containerId = source.getContainerId();
            this.syncStatus = source.getSyncStatus();
            this.syncCounter = source.getSyncCounter();
            this.tmpLocalId = source.getTmpLocalId();
            this.attrs = source.getAttributes();
            this.relationships = source.getRelationships();
        }
        @Override
        public RfiEntityBuilder setContainerId(@Nullable String containerId) {
            this.containerId = containerId;
            return this;
        }
        @Override
        public RfiEntityBuilder setId(@Nullable String id) {
            this.id = id;
            return this;
        }
        @Override
        public RfiEntityBuilder setSyncCounter(@Nullable Integer syncCounter) {
            this.syncCounter = syncCounter;
            return this;
        }
        @Override
        public RfiEntityBuilder setSyncStatus(@Nullable String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }
        @Override
        public RfiEntityBuilder setTmpLocalId(@Nullable String tmpLocalId) {
            this.tmpLocalId = tmpLocalId;
            return this;
        }
        @Override
        public RfiEntityBuilder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
        @Override
        public RfiEntity build() {
            // Collects the names of required values still unset, each with a leading space. With
            // attrs unset the exception message becomes "Missing required properties: attrs".
            String missing = "";
            if (this.attrs == null) {
                missing += " attrs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All eight values pass through unchanged, the nullable ones possibly still null.
            return new AutoValue_RfiEntity(
                this.type,
                this.id,
                this.containerId,
                this.syncStatus,
                this.syncCounter,
                this.tmpLocalId,
                this.attrs,
                this.relationships);
        }
        @Override
        public RfiEntityBuilder setAttributes(RfiAttributes attrs) {
            // Failing here means build reports attrs as missing only when it was never set, never
            // because it was set to null.
            if (attrs == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attrs;
            return this;
        }
    }

}
