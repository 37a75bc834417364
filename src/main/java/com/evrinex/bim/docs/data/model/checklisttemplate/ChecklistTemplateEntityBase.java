/*
 * Pairs a template id with its attributes and an optional meta block, rejecting a null id or
 * attributes at construction. equals accepts any ChecklistTemplateEntity and compares through its
 * getters. hashCode mixes the same three fields in the same order, so the two methods stay
 * consistent.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class ChecklistTemplateEntityBase extends ChecklistTemplateEntity {
  private final String id;
  private final ChecklistTemplateAttributes attrs;
  private final ChecklistTemplateMeta meta;

  ChecklistTemplateEntityBase(
      String id,
      ChecklistTemplateAttributes attrs,
      @Nullable ChecklistTemplateMeta meta) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.meta = meta;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * The attributes object is read and written under the JSON key attributes, not the field name
   * attrs.
   */
  @SerializedName("attributes")
  @Override
  public ChecklistTemplateAttributes getAttributes() {
    return attrs;
  }

  @Override
  public @Nullable ChecklistTemplateMeta getMeta() {
    return meta;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateEntity{"
        + "id=" + id + ", "
        + "attrs=" + attrs + ", "
        + "meta=" + meta
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateEntity) {
      ChecklistTemplateEntity that = (ChecklistTemplateEntity) o;
      // Comparing attrs delegates to ChecklistTemplateAttributes equality; meta matches only when
      // both are null or equal.
      return this.id.equals(that.getId())
          && this.attrs.equals(that.getAttributes())
          && (this.meta == null ? that.getMeta() == null : this.meta.equals(that.getMeta()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing as the attributes class, with 0 standing
    // in for a null meta.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.attrs.hashCode();
    h *= 1000003;
    h ^= (this.meta == null) ? 0 : this.meta.hashCode();
    return h;
  }
}
