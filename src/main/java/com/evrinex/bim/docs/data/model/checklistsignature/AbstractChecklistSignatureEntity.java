/*
 * Holds the seven fields of a checklist signature entity and rejects a null id or attributes when
 * it is constructed. It gives value equality, hashing and a text form that work against any
 * ChecklistSignatureEntity through its getters. The nested builder starts empty or copies an
 * existing entity through toBuilder. Its setters replace single fields, and build checks that id
 * and attrs are present before creating an AutoValue_ChecklistSignatureEntity. The Gson names
 * extra_container_id, extra_sync_status and attributes are declared on the getters, not on the
 * fields.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

/**
 * Checklist signature item entity implementation handling basic fields and {@link Object#equals(Object)},
 * {@link Object#hashCode()} and {@link Object#toString()} methods.
 */
@SuppressWarnings("all")
abstract class AbstractChecklistSignatureEntity extends ChecklistSignatureEntity {
    /**
     * Required; the constructor guarantees it is non-null, so equals and hashCode use it without
     * null checks.
     */
    private final String id;

    /**
     * Optional; stored exactly as given, including null.
     */
    private final String containerId;

    private final String syncStatus;

    /**
     * Boxed so that a missing counter (null) stays distinct from a counter of 0; the same holds
     * for the two tree counters below.
     */
    private final Integer syncCounter;

    private final Integer treeSyncCounter;

    private final Integer treeErrorCounter;

    /**
     * Required like id; equals and hashCode also dereference it without a null check.
     */
    private final ChecklistSignatureAttributes attrs;

    /**
     * The id check runs before any field is set, and the attrs check runs after the optional
     * fields are set; either null throws NullPointerException, so no half-built instance escapes.
     */
    AbstractChecklistSignatureEntity(String id, @Nullable String containerId, @Nullable String syncStatus, @Nullable Integer syncCounter, @Nullable Integer treeSyncCounter, @Nullable Integer treeErrorCounter, ChecklistSignatureAttributes attrs) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.containerId = containerId;
        this.syncStatus = syncStatus;
        this.syncCounter = syncCounter;
        this.treeSyncCounter = treeSyncCounter;
        this.treeErrorCounter = treeErrorCounter;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
    }

    /**
     * Overriding the ID
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * {@inheritDoc}
     */
    @com.google.gson.annotations.SerializedName("extra_container_id")
    @Nullable
    @Override
    public String getContainerId() {
        return containerId;
    }

    /**
     * {@inheritDoc}
     */
    @com.google.gson.annotations.SerializedName("extra_sync_status")
    @Nullable
    @Override
    public String getSyncStatusValue() {
        return syncStatus;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getSyncCounter() {
        return syncCounter;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getTreeSyncCounter() {
        return treeSyncCounter;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getTreeSyncErrorCounter() {
        return treeErrorCounter;
    }

    /**
     * Get the value of the attributes property.
     */
    @com.google.gson.annotations.SerializedName("attributes")
    @Override
    public ChecklistSignatureAttributes getAttributes() {
        return attrs;
    }

    @Override
    public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder toBuilder() {
        // Copies every current value into a fresh builder, so edits on the builder leave this
        // instance unchanged and only build produces the modified entity.
        return new AbstractChecklistSignatureEntityBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChecklistSignatureEntity, not just this class, and reads the other side
        // through its getters, so two instances from different subclasses with the same values
        // compare equal.
        if (o instanceof ChecklistSignatureEntity) {
            ChecklistSignatureEntity that = (ChecklistSignatureEntity) o;
            // Nullable fields use a null-safe comparison in which null equals only null; id and
            // attrs are compared directly because both are known to be non-null.
            return this.id.equals(that.getId())
                    && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
                    && (this.syncStatus == null ? that.getSyncStatusValue() == null : this.syncStatus.equals(that.getSyncStatusValue()))
                    && (this.syncCounter == null ? that.getSyncCounter() == null : this.syncCounter.equals(that.getSyncCounter()))
                    && (this.treeSyncCounter == null ? that.getTreeSyncCounter() == null : this.treeSyncCounter.equals(that.getTreeSyncCounter()))
                    && (this.treeErrorCounter == null ? that.getTreeSyncErrorCounter() == null : this.treeErrorCounter.equals(that.getTreeSyncErrorCounter()))
                    && this.attrs.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // then XORs in the field's hash, using 0 for null; int overflow simply wraps. For example,
        // the first step gives 1000003 ^ id.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
        h$ *= 1000003;
        h$ ^= (treeSyncCounter == null) ? 0 : treeSyncCounter.hashCode();
        h$ *= 1000003;
        h$ ^= (treeErrorCounter == null) ? 0 : treeErrorCounter.hashCode();
        h$ *= 1000003;
        h$ ^= attrs.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Labels the output ChecklistSignatureEntity whatever the runtime subclass is; null fields
        // print as "null".
        return "ChecklistSignatureEntity{"
                + "id=" + id + ", "
                + "containerId=" + containerId + ", "
                + "syncStatus=" + syncStatus + ", "
                + "syncCounter=" + syncCounter + ", "
                + "treeSyncCounter=" + treeSyncCounter + ", "
                + "treeErrorCounter=" + treeErrorCounter + ", "
                + "attrs=" + attrs
                + "}";
    }

    /**
     * Mutable staging area whose fields all start null; required fields are enforced in build, and
     * earlier only by the id and attributes setters.
     */
    static final class AbstractChecklistSignatureEntityBuilder extends ChecklistSignatureEntity.ChecklistSignatureEntityBuilder {
        private String id;

        private String containerId;

        private String syncStatus;

        private Integer syncCounter;

        private Integer treeSyncCounter;

        private Integer treeErrorCounter;

        private ChecklistSignatureAttributes attrs;

        AbstractChecklistSignatureEntityBuilder() {
        }

        /**
         * Used only by toBuilder; it reads the source through its getters, so it works for any
         * ChecklistSignatureEntity implementation.
         */
        private AbstractChecklistSignatureEntityBuilder(ChecklistSignatureEntity src) {
            this.id = src.getId();
            this.containerId = src.getContainerId();
            this.syncStatus = src.getSyncStatusValue();
            this.syncCounter = src.getSyncCounter();
            this.treeSyncCounter = src.getTreeSyncCounter();
            this.treeErrorCounter = src.getTreeSyncErrorCounter();
            this.attrs = src.getAttributes();
        }

        /**
         * Each overridden setter delegates to the matching public assign method and returns this
         * for chaining.
         */
        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setContainerId(String containerId) {
            assignContainerId(containerId);
            return this;
        }

        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setSyncStatus(String syncStatus) {
            assignSyncStatus(syncStatus);
            return this;
        }

        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setSyncCounter(Integer syncCounter) {
            assignSyncCounter(syncCounter);
            return this;
        }

        /**
         * Through assignId, a null id throws at once rather than waiting for build.
         */
        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setId(String id) {
            assignId(id);
            return this;
        }

        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setTreeSyncCounter(Integer treeSyncCounter) {
            assignTreeSyncCounter(treeSyncCounter);
            return this;
        }

        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setTreeSyncErrorCounter(Integer treeSyncErrorCounter) {
            assignTreeErrorCounter(treeSyncErrorCounter);
            return this;
        }

        /**
         * Performs its own null check with the same "Null attrs" message that the entity
         * constructor uses.
         */
        @Override
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder setAttributes(ChecklistSignatureAttributes attributes) {
            if (attributes == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attributes;
            return this;
        }

        /**
         * Public alternatives to the setters with the same effect; only assignId rejects null,
         * while the container id, status and counters accept it.
         */
        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignSyncCounter(Integer syncCounter) {
            this.syncCounter = syncCounter;
            return this;
        }

        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignTreeErrorCounter(Integer treeErrorCounter) {
            this.treeErrorCounter = treeErrorCounter;
            return this;
        }

        public ChecklistSignatureEntity.ChecklistSignatureEntityBuilder assignTreeSyncCounter(Integer treeSyncCounter) {
            this.treeSyncCounter = treeSyncCounter;
            return this;
        }

        @Override
        public ChecklistSignatureEntity build() {
            // Collects the names of all missing required fields into one message; if both are
            // absent, the result is "Missing required properties: id attrs". This can only happen
            // on a builder that started empty and never had id or attributes set.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.attrs == null) {
                missing += " attrs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the entity constructor's order: id, container id, status, three
            // counters, then attrs.
            return new AutoValue_ChecklistSignatureEntity(
                    this.id, 
                    this.containerId, 
                    this.syncStatus, 
                    this.syncCounter, 
                    this.treeSyncCounter, 
                    this.treeErrorCounter, 
                    this.attrs);
        }
    }

}
