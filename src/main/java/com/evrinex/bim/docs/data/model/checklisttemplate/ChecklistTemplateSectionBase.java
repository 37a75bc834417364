/*
 * Holds one checklist template section as an immutable value; id, number, title and index are
 * required, while instructions, templateVersionId and items may be null. The getters expose the
 * fields under other names: getSortIndex returns number, getDescription returns instructions,
 * getPosition returns index and getNote returns templateVersionId. equals and hashCode pair each
 * field with that same getter, and equality holds across any ChecklistTemplateSectionEntity.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

import java.util.List;

abstract class ChecklistTemplateSectionBase extends ChecklistTemplateSectionEntity {
  private final String id;
  private final Integer number;
  private final String title;
  private final String instructions;
  private final Integer index;
  private final String templateVersionId;
  private final List<ChecklistTemplateSectionItemEntity> items;

  ChecklistTemplateSectionBase(
      String id,
      Integer number,
      String title,
      @Nullable String instructions,
      Integer index,
      @Nullable String templateVersionId,
      @Nullable List<ChecklistTemplateSectionItemEntity> items) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.instructions = instructions;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    this.templateVersionId = templateVersionId;
    this.items = items;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Integer getSortIndex() {
    return number;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public @Nullable String getDescription() {
    return instructions;
  }

  /**
   * ChecklistTemplateSectionItemEntity.compareTo compares an item's section index against this
   * value, so it decides where a section falls among the items.
   */
  @Override
  public Integer getPosition() {
    return index;
  }

  @Override
  public @Nullable String getNote() {
    return templateVersionId;
  }

  @Override
  public @Nullable List<ChecklistTemplateSectionItemEntity> getItems() {
    return items;
  }

  /**
   * The output prints field names such as number and instructions, not the getter names that
   * callers see.
   */
  @Override
  public String toString() {
    return "ChecklistTemplateSectionEntity{"
        + "id=" + id + ", "
        + "number=" + number + ", "
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "index=" + index + ", "
        + "templateVersionId=" + templateVersionId + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its getters, so number is checked against getSortIndex and
    // templateVersionId against getNote. Nullable fields match only when both are null or equal.
    if (o instanceof ChecklistTemplateSectionEntity) {
      ChecklistTemplateSectionEntity that = (ChecklistTemplateSectionEntity) o;
      return this.id.equals(that.getId())
          && this.number.equals(that.getSortIndex())
          && this.title.equals(that.getTitle())
          && (this.instructions == null ? that.getDescription() == null : this.instructions.equals(that.getDescription()))
          && this.index.equals(that.getPosition())
          && (this.templateVersionId == null ? that.getNote() == null : this.templateVersionId.equals(that.getNote()))
          && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven-field hash using the 1000003 multiply-XOR scheme in the same order as equals; a null
    // field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.number.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (this.instructions == null) ? 0 : this.instructions.hashCode();
    h *= 1000003;
    h ^= this.index.hashCode();
    h *= 1000003;
    h ^= (this.templateVersionId == null) ? 0 : this.templateVersionId.hashCode();
    h *= 1000003;
    h ^= (this.items == null) ? 0 : this.items.hashCode();
    return h;
  }
}
