/*
 * Holds the optional permissions object kept under the JSON key "new"; equality, hashing and the
 * text form all rest on that one field.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import androidx.annotation.Nullable;

abstract class AbstractQualityIssuePermissionContainer extends QualityIssuePermissionContainer {
  private final QualityIssuePermissions permissions;

  AbstractQualityIssuePermissionContainer(
      @Nullable QualityIssuePermissions permissions) {
    this.permissions = permissions;
  }

  @com.google.gson.annotations.SerializedName("new")
  @Nullable
  @Override
  public QualityIssuePermissions getPermissions() {
    return permissions;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any QualityIssuePermissionContainer counts as equal when its permissions match, and two
    // nulls count as a match.
    if (o instanceof QualityIssuePermissionContainer) {
      QualityIssuePermissionContainer that = (QualityIssuePermissionContainer) o;
      return (this.permissions == null) ? (that.getPermissions() == null) : this.permissions.equals(that.getPermissions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null permissions field adds 0, so such a container hashes to 1000003.
    h$ ^= (permissions == null) ? 0 : permissions.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "QualityIssuePermissionContainer{"
        + "permissions=" + permissions
        + "}";
  }
}
