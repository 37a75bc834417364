/*
 * Holds an issue sub-type record, fixed after construction. id, title and issueTypeId are required
 * and checked against null. isActive and orderIndex are primitives, so they always have a value.
 * Getters carry JSON names, and equals, hashCode and toString cover all five values.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_IssueSubTypeEntity extends IssueSubTypeEntity {

  private final String id;
  private final String title;
  private final boolean isActive;
  private final int orderIndex;
  private final String issueTypeId;

  $$$$AutoValue_IssueSubTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      String issueTypeId)
  {
    // Checks run in parameter order and throw at the first null. With id and title both null, only
    // id is named.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.isActive = isActive;
    this.orderIndex = orderIndex;
    if (issueTypeId == null) {
      throw new NullPointerException("Null issueTypeId");
    }
    this.issueTypeId = issueTypeId;
  }

  @SerializedName("id")
  @Override
  public String getIdentifier() {
    return id;
  }

  @SerializedName("isActive")
  @Override
  public boolean isActive() {
    return isActive;
  }

  @SerializedName("orderIndex")
  @Override
  public int getOrderIndex() {
    return orderIndex;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueSubTypeEntity) {
      IssueSubTypeEntity that = (IssueSubTypeEntity) o;
      // Primitives compare with == and the strings with equals. No null guards are needed because
      // all three strings are non-null by construction.
      return (this.id.equals(that.getIdentifier())) && (this.title.equals(that.getTitle())) && (this.isActive == that.isActive())
          && (this.orderIndex == that.getOrderIndex()) && (this.issueTypeId.equals(that.getIssueTypeId()));
    }
    return false;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the two states add
    // different bits.
    h ^= isActive ? 1231 : 1237;
    h *= 1000003;
    // orderIndex is XORed in as its own hash. For example, 0 leaves h unchanged at this step, and
    // 5 flips the low bits 101.
    h ^= this.orderIndex;
    h *= 1000003;
    h ^= this.issueTypeId.hashCode();
    return h;
  }

  @SerializedName("issueTypeId")
  @Override
  public String getIssueTypeId() {
    return issueTypeId;
  }

  @Override
  public String toString() {
    return "IssueSubTypeEntity{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "isActive=" + isActive + ", "
        + "orderIndex=" + orderIndex + ", "
        + "issueTypeId=" + issueTypeId
        + "}";
  }
}
