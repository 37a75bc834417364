/*
 * Holds an issue type of six values, fixed after construction, and has a Builder that creates one
 * or copies one. Field names and getter names differ: issueCategory is returned by getDescription
 * and containerId by getCategory, and equals reads the other side through those getters. id, title
 * and containerId are required; issueCategory may be null. The Builder keeps isActive and
 * orderIndex as wrapper objects, so that an unset value is distinct from false or zero, and build
 * reports every unset required value in a single exception.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_IssueTypeEntity extends IssueTypeEntity {

  private final String id;
  private final String title;
  private final boolean isActive;
  private final int orderIndex;
  private final String issueCategory;
  private final String containerId;

  $$$$AutoValue_IssueTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      @Nullable String issueCategory,
      String containerId)
  {
    // The required references are checked in parameter order, so the first null one is named.
    // isActive and orderIndex are primitives and need no check.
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
    // Stored as given, possibly null; equals and hashCode guard for that case.
    this.issueCategory = issueCategory;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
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
    if (o instanceof IssueTypeEntity) {
      IssueTypeEntity that = (IssueTypeEntity) o;
      // Pairs each field with the getter that returns it on the other side: issueCategory with
      // getDescription, and containerId with getCategory.
      return (this.id.equals(that.getIdentifier())) && (this.title.equals(that.getTitle())) && (this.isActive == that.isActive())
          && (this.orderIndex == that.getOrderIndex()) && ((this.issueCategory == null) ?
          (that.getDescription() == null) :
          this.issueCategory.equals(that.getDescription())) && (this.containerId.equals(that.getCategory()));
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
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h ^= isActive ? 1231 : 1237;
    h *= 1000003;
    h ^= this.orderIndex;
    h *= 1000003;
    // A null issueCategory contributes 0 at this step, and containerId needs no guard because it
    // is required.
    h ^= (issueCategory == null) ? 0 : this.issueCategory.hashCode();
    h *= 1000003;
    h ^= this.containerId.hashCode();
    return h;
  }

  @Override
  public String getCategory() {
    return containerId;
  }

  @Nullable
  @Override
  public String getDescription() {
    return issueCategory;
  }

  @Override
  public String toString() {
    return "IssueTypeEntity{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "isActive=" + isActive + ", "
        + "orderIndex=" + orderIndex + ", "
        + "issueCategory=" + issueCategory + ", "
        + "containerId=" + containerId
        + "}";
  }

  /**
   * Setters for reference values reject null at the moment of the call; build then checks every
   * required value together.
   */
  static final class Builder extends IssueTypeEntity.IssueTypeEntityBuilder {
      private String id;
      private String title;
      /**
       * Boxed so that null can mean "never set". setActive(false) stores a real false that build
       * accepts, and setOrderIndex(0) likewise counts as set.
       */
      private Boolean isActive;
      private Integer orderIndex;
      private String issueCategory;
      private String containerId;

      Builder() {
      }

      /**
       * Reads through getters, so the Builder stores the description under issueCategory and the
       * category under containerId.
       */
      private Builder(IssueTypeEntity source) {
          this.id = source.getIdentifier();
          this.title = source.getTitle();
          this.isActive = source.isActive();
          this.orderIndex = source.getOrderIndex();
          this.issueCategory = source.getDescription();
          this.containerId = source.getCategory();
      }

      @Override
      public IssueTypeEntity build() {
          // Each unset required value adds its name with a leading space. With id and orderIndex
          // unset, the message reads "Missing required properties: id orderIndex". issueCategory
          // is not checked because it may be null.
          String missing = "";
          if (this.id == null) {
              missing += " id";
          }
          if (this.title == null) {
              missing += " title";
          }
          if (this.isActive == null) {
              missing += " isActive";
          }
          if (this.orderIndex == null) {
              missing += " orderIndex";
          }
          if (this.containerId == null) {
              missing += " containerId";
          }
          if (!missing.isEmpty()) {
              throw new IllegalStateException("Missing required properties:" + missing);
          }
          // isActive and orderIndex unbox to primitives here, which is why build checks them for
          // null first.
          return new AutoValue_IssueTypeEntity(
                  this.id,
                  this.title,
                  this.isActive,
                  this.orderIndex,
                  this.issueCategory,
                  this.containerId);
      }

      @Override
      public IssueTypeEntityBuilder setCategory(String containerId) {
          // Failing at the moment of the call means build reports containerId as missing only when
          // it was never set.
          if (containerId == null) {
              throw new NullPointerException("Null containerId");
          }
          this.containerId = containerId;
          return this;
      }

      @Override
      public IssueTypeEntityBuilder setId(String id) {
          if (id == null) {
              throw new NullPointerException("Null id");
          }
          this.id = id;
          return this;
      }

      @Override
      public IssueTypeEntityBuilder setActive(boolean isActive) {
          this.isActive = isActive;
          return this;
      }

      @Override
      public IssueTypeEntityBuilder setOrderIndex(int orderIndex) {
          this.orderIndex = orderIndex;
          return this;
      }

      @Override
      public IssueTypeEntityBuilder setTitle(String title) {
          if (title == null) {
              throw new NullPointerException("Null title");
          }
          this.title = title;
          return this;
      }
  }
}
