/*
 * Narrows equality and hashing for markup attributes by overriding both methods as final, while
 * the stored values, getters and builder all come from the parent class. The constructor only
 * forwards its twenty-two arguments, in the same order, to the parent, which still rejects a null
 * resourceUrns. Both overrides read values through the getters, because the parent's fields are
 * private. So they follow whatever each getter returns, such as getTitle for sheetGuid.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

abstract class $$$$AutoValue_MarkupAttributes extends $$$$$AutoValue_MarkupAttributes {
  
  $$$$AutoValue_MarkupAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      String createdBy,
      String createdByName,
      String description,
      String targetUrn,
      String targetUrnPage,
      String collectionUrn,
      ResourceUrns resourceUrns,
      Integer startingVersion,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      JsonElementStringWrapper markupMetadata,
      String sheetGuid,
      String sheetName,
      MarkupTags tags,
      Boolean closable,
      String status,
      List<String> permittedStatuses,
      String deletionStatus) {
    super(
      createdAt,
      syncedAt,
      updatedAt,
      createdBy,
      createdByName,
      description,
      targetUrn,
      targetUrnPage,
      collectionUrn,
      resourceUrns,
      startingVersion,
      closeVersion,
      closedAt,
      closedBy,
      markupMetadata,
      sheetGuid,
      sheetName,
      tags,
      closable,
      status,
      permittedStatuses,
      deletionStatus);
  }
  
  // updatedAt, closedAt and deletionStatus are left out of equality and hashing
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkupAttributes) {
      MarkupAttributes that = (MarkupAttributes) o;
      // Written as the negation of an OR over per-field differences, so it returns false at the
      // first field that differs. A null getter value matches only null. Example: two objects that
      // differ only in updatedAt, closedAt or deletionStatus return true.
      return !(((this.getCreatedAt() == null) ? (that.getCreatedAt() != null) : !this.getCreatedAt().equals(that.getCreatedAt()))
           || ((this.getSyncedAt() == null) ? (that.getSyncedAt() != null) : !this.getSyncedAt().equals(that.getSyncedAt()))
           || ((this.getCreatedBy() == null) ? (that.getCreatedBy() != null) : !this.getCreatedBy().equals(that.getCreatedBy()))
           || ((this.getCreatedByName() == null) ? (that.getCreatedByName() != null) : !this.getCreatedByName().equals(that.getCreatedByName()))
           || ((this.getMarkupDescription() == null) ? (that.getMarkupDescription() != null) : !this.getMarkupDescription().equals(that.getMarkupDescription()))
           || ((this.getTargetUrn() == null) ? (that.getTargetUrn() != null) : !this.getTargetUrn().equals(that.getTargetUrn()))
           || ((this.getTargetUrnPage() == null) ? (that.getTargetUrnPage() != null) : !this.getTargetUrnPage().equals(that.getTargetUrnPage()))
           || ((this.getCollectionUrn() == null) ? (that.getCollectionUrn() != null) : !this.getCollectionUrn().equals(that.getCollectionUrn()))
           || !this.getResourceUrns().equals(that.getResourceUrns())
           || ((this.getStartingVersion() == null) ? (that.getStartingVersion() != null) : !this.getStartingVersion().equals(that.getStartingVersion()))
           || ((this.getCloseVersion() == null) ? (that.getCloseVersion() != null) : !this.getCloseVersion().equals(that.getCloseVersion()))
           || ((this.getClosedBy() == null) ? (that.getClosedBy() != null) : !this.getClosedBy().equals(that.getClosedBy()))
           || ((this.getMarkupMetadata() == null) ? (that.getMarkupMetadata() != null) : !this.getMarkupMetadata().equals(that.getMarkupMetadata()))
           || ((this.getTitle() == null) ? (that.getTitle() != null) : !this.getTitle().equals(that.getTitle()))
           || ((this.getDescription() == null) ? (that.getDescription() != null) : !this.getDescription().equals(that.getDescription()))
           || ((this.getTags() == null) ? (that.getTags() != null) : !this.getTags().equals(that.getTags()))
           || ((this.getClosable() == null) ? (that.getClosable() != null) : !this.getClosable().equals(that.getClosable()))
           || ((this.getStatus() == null) ? (that.getStatus() != null) : !this.getStatus().equals(that.getStatus()))
           || ((this.getPermittedStatuses() == null) ? (that.getPermittedStatuses() != null) : !this.getPermittedStatuses().equals(that.getPermittedStatuses())));
    }
    return false;
  }
  
  /**
   * Uses the same fold as the parent: start at 1, then for each value multiply by 1000003 and XOR
   * in its hash, with null giving 0. It covers exactly the nineteen values equals compares, in the
   * same order, so equal objects always hash alike. Both methods are final, so no subclass can
   * make them disagree.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (this.getCreatedAt() == null) ? 0 : this.getCreatedAt().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getSyncedAt() == null) ? 0 : this.getSyncedAt().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getCreatedBy() == null) ? 0 : this.getCreatedBy().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getCreatedByName() == null) ? 0 : this.getCreatedByName().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getMarkupDescription() == null) ? 0 : this.getMarkupDescription().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getTargetUrn() == null) ? 0 : this.getTargetUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getTargetUrnPage() == null) ? 0 : this.getTargetUrnPage().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getCollectionUrn() == null) ? 0 : this.getCollectionUrn().hashCode();
    h$ *= 1000003;
    // No null guard, since the parent constructor never lets resourceUrns be null.
    h$ ^= this.getResourceUrns().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getStartingVersion() == null) ? 0 : this.getStartingVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getCloseVersion() == null) ? 0 : this.getCloseVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getClosedBy() == null) ? 0 : this.getClosedBy().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getMarkupMetadata() == null) ? 0 : this.getMarkupMetadata().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getTitle() == null) ? 0 : this.getTitle().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getDescription() == null) ? 0 : this.getDescription().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getTags() == null) ? 0 : this.getTags().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getClosable() == null) ? 0 : this.getClosable().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getStatus() == null) ? 0 : this.getStatus().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getPermittedStatuses() == null) ? 0 : this.getPermittedStatuses().hashCode();
    return h$;
  }
  
}
