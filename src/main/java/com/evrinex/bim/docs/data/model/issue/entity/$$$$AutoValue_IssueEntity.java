/*
 * Gives issue entities equality and hashing. The constructor passes all eight values straight to
 * its parent. equals and hashCode are final, so subclasses cannot change them, and both read every
 * value through getters except the sync counter. An entity whose sync counter has changed
 * therefore still equals its earlier copy and keeps the same hash.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;

abstract class $$$$AutoValue_IssueEntity extends $$$$$AutoValue_IssueEntity {

  $$$$AutoValue_IssueEntity(
      String type,
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      String tmpLocalId,
      IssueAttributes attributes,
      BaseIssueRelationships relationships)
  {
    super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
  }

  // syncCounter is left out of equality and hashing
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IssueEntity. Nullable values match when both sides are null. getAttributes is
    // called without a guard, so it must not return null.
    if (o instanceof IssueEntity) {
      IssueEntity that = (IssueEntity) o;
      return ((this.getType() == null) ?
          (that.getType() == null) :
          this.getType().equals(that.getType())) && ((this.getId() == null) ?
          (that.getId() == null) :
          this.getId().equals(that.getId())) && ((this.getContainerId() == null) ?
          (that.getContainerId() == null) :
          this.getContainerId().equals(that.getContainerId())) && ((this.getSyncStatus() == null) ?
          (that.getSyncStatus() == null) :
          this.getSyncStatus().equals(that.getSyncStatus())) && ((this.getTmpLocalId() == null) ?
          (that.getTmpLocalId() == null) :
          this.getTmpLocalId().equals(that.getTmpLocalId())) && this.getAttributes().equals(that.getAttributes()) && ((this
          .getRelationships() == null) ?
          (that.getRelationships() == null) :
          this.getRelationships().equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Covers the same fields as equals, in the same order, and likewise leaves out syncCounter, so
    // equal objects produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (getType() == null) ? 0 : this.getType().hashCode();
    h *= 1000003;
    h ^= (getId() == null) ? 0 : this.getId().hashCode();
    h *= 1000003;
    h ^= (getContainerId() == null) ? 0 : this.getContainerId().hashCode();
    h *= 1000003;
    h ^= (getSyncStatus() == null) ? 0 : this.getSyncStatus().hashCode();
    h *= 1000003;
    h ^= (getTmpLocalId() == null) ? 0 : this.getTmpLocalId().hashCode();
    h *= 1000003;
    h ^= this.getAttributes().hashCode();
    h *= 1000003;
    h ^= (getRelationships() == null) ? 0 : this.getRelationships().hashCode();
    return h;
  }
}
