/*
 * Holds the attachments, changesets and comments RelationshipList values, all three required.
 * equals and hashCode cover all three fields and rely on the constructor's null checks.
 */
package com.evrinex.bim.docs.data.model.issue.common;

abstract class $$AutoValue_BaseIssueRelationships extends BaseIssueRelationships {

  private final RelationshipList attachments;
  private final RelationshipList changesets;
  private final RelationshipList comments;

  $$AutoValue_BaseIssueRelationships(
      RelationshipList attachments,
      RelationshipList changesets,
      RelationshipList comments) {
    // Arguments are checked in parameter order, so with several nulls the exception names the
    // first one; if attachments and comments are both null, it reads Null attachments.
    if (attachments == null) {
      throw new NullPointerException("Null attachments");
    }
    this.attachments = attachments;
    if (changesets == null) {
      throw new NullPointerException("Null changesets");
    }
    this.changesets = changesets;
    if (comments == null) {
      throw new NullPointerException("Null comments");
    }
    this.comments = comments;
  }

  @Override
  public RelationshipList getAttachments() {
    return attachments;
  }

  @Override
  public RelationshipList getChangesets() {
    return changesets;
  }

  @Override
  public RelationshipList getComments() {
    return comments;
  }

  @Override
  public String toString() {
    return "BaseIssueRelationships{"
        + "attachments=" + attachments + ", "
        + "changesets=" + changesets + ", "
        + "comments=" + comments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseIssueRelationships) {
      BaseIssueRelationships that = (BaseIssueRelationships) o;
      // No null guards on this side, because the constructor rejects nulls; a null getter result
      // on the other side makes equals return false.
      return this.attachments.equals(that.getAttachments())
          && this.changesets.equals(that.getChangesets())
          && this.comments.equals(that.getComments());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Fields are hashed directly, with no null branch, for the same reason.
    h$ ^= attachments.hashCode();
    h$ *= 1000003;
    h$ ^= changesets.hashCode();
    h$ *= 1000003;
    h$ ^= comments.hashCode();
    return h$;
  }

}
