/*
 * Gives RfiEntity value equality. The constructor passes all eight fields up to the parent, and
 * equals and hashCode read them back through getters. Both methods are final, so no subclass can
 * change what counts as equal. They read the same seven fields, which keeps the rule that equal
 * objects produce equal hashes.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;

/**
 * Auto-Value implementation for {@link RfiEntity}.
 * This class implements hashCode() and equals(); the sync counter takes part in neither.
 *
 * @see RfiEntity
 */
abstract class $$$$AutoValue_RfiEntity extends $$$$$AutoValue_RfiEntity {
    $$$$AutoValue_RfiEntity(String type, String id, String containerId, String syncStatus,
                            Integer syncCounter, String tmpLocalId, RfiAttributes attributes,
                            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }

    @Override
    public final boolean equals(Object o) {
        // An object compared with itself returns true at once, without calling any getter.
        if (o == this) {
            return true;
        }
        // The check is against the RfiEntity type rather than this class, so any RfiEntity with
        // matching fields compares equal. Null or any other type falls through to false.
        if (o instanceof RfiEntity) {
            RfiEntity that = (RfiEntity) o;
            // Each nullable field matches when both sides are null or when equals holds.
            // Attributes has no null test, so both objects are expected to carry non-null
            // attributes.
            return (this.getType() == null ? that.getType() == null :
                    this.getType().equals(that.getType()))
                    && (this.getId() == null ? that.getId() == null :
                    this.getId().equals(that.getId()))
                    && (this.getContainerId() == null ? that.getContainerId() == null :
                    this.getContainerId().equals(that.getContainerId()))
                    && (this.getSyncStatus() == null ? that.getSyncStatus() == null :
                    this.getSyncStatus().equals(that.getSyncStatus()))
                    && (this.getTmpLocalId() == null ? that.getTmpLocalId() == null :
                    this.getTmpLocalId().equals(that.getTmpLocalId()))
                    && (this.getAttributes().equals(that.getAttributes()))
                    && (this.getRelationships() == null ? that.getRelationships() == null :
                    this.getRelationships().equals(that.getRelationships()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts at 1000003. Each field is folded in by XOR and then multiplied by the
        // same number, and int overflow simply wraps. A null field XORs in 0, so h is unchanged
        // before the next multiply. A field added to equals must also be folded in here, or equal
        // objects could hash differently.
        int h = 1000003;
        h ^= this.getType() == null ? 0 : this.getType().hashCode();
        h *= 1000003;
        h ^= this.getId() == null ? 0 : this.getId().hashCode();
        h *= 1000003;
        h ^= this.getContainerId() == null ? 0 : this.getContainerId().hashCode();
        h *= 1000003;
        h ^= this.getSyncStatus() == null ? 0 : this.getSyncStatus().hashCode();
        h *= 1000003;
        h ^= this.getTmpLocalId() == null ? 0 : this.getTmpLocalId().hashCode();
        h *= 1000003;
        // Attributes is hashed without a null test, the same as in equals.
        h ^= this.getAttributes().hashCode();
        h *= 1000003;
        h ^= this.getRelationships() == null ? 0 : this.getRelationships().hashCode();
        return h;
    }
}
