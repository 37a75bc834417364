/*
 * Holds the required quality-issue permission container kept under the JSON key "quality_issues";
 * equality and hashing use only that container.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

abstract class AbstractUserMeAttributes extends UserMeAttributes {
  private final QualityIssuePermissionContainer entity;

  AbstractUserMeAttributes(
      QualityIssuePermissionContainer entity) {
    // Rejects null, so reading fails with NullPointerException when the attributes object lacks
    // "quality_issues" or holds null there.
    if (entity == null) {
      throw new NullPointerException("Null entity");
    }
    this.entity = entity;
  }

  @com.google.gson.annotations.SerializedName("quality_issues")
  @Override
  public QualityIssuePermissionContainer getEntity() {
    return entity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMeAttributes) {
      UserMeAttributes that = (UserMeAttributes) o;
      return this.entity.equals(that.getEntity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= entity.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UserMeAttributes{"
        + "entity=" + entity
        + "}";
  }
}
