/*
 * Value holder for four nullable strings in final fields, with getters annotated with the JSON
 * names id, name, short_title and title. equals and hashCode cover all four fields in declaration
 * order.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_WorkflowState extends WorkflowState {

  private final String id;
  private final String name;
  private final String shortTitle;
  private final String titleRaw;

  $$$$AutoValue_WorkflowState(
      @Nullable String id,
      @Nullable String name,
      @Nullable String shortTitle,
      @Nullable String titleRaw) {
    this.id = id;
    this.name = name;
    this.shortTitle = shortTitle;
    this.titleRaw = titleRaw;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("short_title")
  @Nullable
  @Override
  public String getShortTitle() {
    return shortTitle;
  }

  /**
   * The field is titleRaw, but it is exposed as getTitle under the JSON name title; equals
   * compares titleRaw against the other side's getTitle.
   */
  @SerializedName("title")
  @Nullable
  @Override
  public String getTitle() {
    return titleRaw;
  }

  @Override
  public String toString() {
    // Labels use field names, so the title value prints as titleRaw.
    return "WorkflowState{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "shortTitle=" + shortTitle + ", "
        + "titleRaw=" + titleRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WorkflowState) {
      WorkflowState that = (WorkflowState) o;
      // A null field matches only a null getter result on the other WorkflowState.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.shortTitle == null ? that.getShortTitle() == null : this.shortTitle.equals(that.getShortTitle()))
           && (this.titleRaw == null ? that.getTitle() == null : this.titleRaw.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (shortTitle == null) ? 0 : this.shortTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (titleRaw == null) ? 0 : this.titleRaw.hashCode();
    return h$;
  }

}
