/*
 * Holds the id and name of a checklist template type as two nullable strings, with toString,
 * equals and hashCode that allow null. Unlike ChecklistTemplateTypeRaw, the id here is a String
 * and neither field is required.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class $$$$AutoValue_ChecklistTemplateType extends ChecklistTemplateType {

  private final String id;
  private final String name;

  $$$$AutoValue_ChecklistTemplateType(
      @Nullable String id,
      @Nullable String name) {
    this.id = id;
    this.name = name;
  }

  @SuppressWarnings("mutable")
  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @SuppressWarnings("mutable")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateType{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateType) {
      ChecklistTemplateType that = (ChecklistTemplateType) o;
      // A field matches when both values are null or when they are equal strings; any single
      // mismatch makes the objects unequal.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, in field order; a
    // null field adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
