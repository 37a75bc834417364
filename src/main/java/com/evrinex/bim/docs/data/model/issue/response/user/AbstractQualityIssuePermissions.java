/*
 * Holds three required string lists: the permitted actions, statuses and attributes. The
 * constructor rejects a null list, so every instance has all three. Equality, hashing and toString
 * use all of them, and each list is compared by its own equals.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import java.util.List;

abstract class AbstractQualityIssuePermissions extends QualityIssuePermissions {
  private final List<String> permittedActions;
  private final List<String> permittedStatuses;
  private final List<String> permittedAttributes;

  /**
   * The lists are stored as passed, without copying, so later changes to them show through the
   * getters. The checks run in parameter order, so the message names the first null argument.
   */
  AbstractQualityIssuePermissions(
      List<String> permittedActions,
      List<String> permittedStatuses,
      List<String> permittedAttributes) {
    if (permittedActions == null) {
      throw new NullPointerException("Null permittedActions");
    }
    this.permittedActions = permittedActions;
    if (permittedStatuses == null) {
      throw new NullPointerException("Null permittedStatuses");
    }
    this.permittedStatuses = permittedStatuses;
    if (permittedAttributes == null) {
      throw new NullPointerException("Null permittedAttributes");
    }
    this.permittedAttributes = permittedAttributes;
  }

  @com.google.gson.annotations.SerializedName("permitted_actions")
  @Override
  public List<String> getPermittedActions() {
    return permittedActions;
  }

  @com.google.gson.annotations.SerializedName("permitted_attributes")
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributes;
  }

  @com.google.gson.annotations.SerializedName("permitted_statuses")
  @Override
  public List<String> getPermittedStatuses() {
    return permittedStatuses;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QualityIssuePermissions) {
      QualityIssuePermissions that = (QualityIssuePermissions) o;
      // Lists are compared element by element in order, so the same actions in another order make
      // the objects unequal.
      return this.permittedActions.equals(that.getPermittedActions())
          && this.permittedStatuses.equals(that.getPermittedStatuses())
          && this.permittedAttributes.equals(that.getPermittedAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XORing the list
    // hash, so field order changes the result. Three empty lists, each with hash 1, give
    // ((1000002*1000003)^1)*1000003^1 in int arithmetic, which wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= permittedStatuses.hashCode();
    h$ *= 1000003;
    h$ ^= permittedAttributes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "QualityIssuePermissions{"
        + "permittedActions=" + permittedActions + ", "
        + "permittedStatuses=" + permittedStatuses + ", "
        + "permittedAttributes=" + permittedAttributes
        + "}";
  }
}
