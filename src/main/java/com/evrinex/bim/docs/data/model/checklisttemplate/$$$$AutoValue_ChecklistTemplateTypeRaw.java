/*
 * Holds a template type's Integer id and String name, both required, with toString, equals and
 * hashCode based on those values. Rejecting nulls in the constructor lets equals and hashCode call
 * methods on both fields directly.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class $$$$AutoValue_ChecklistTemplateTypeRaw extends ChecklistTemplateTypeRaw {

  private final Integer id;
  private final String name;

  $$$$AutoValue_ChecklistTemplateTypeRaw(
      Integer id,
      String name) {
    // id is checked first, so if both are null the message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateTypeRaw{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateTypeRaw) {
      ChecklistTemplateTypeRaw that = (ChecklistTemplateTypeRaw) o;
      // Compared through the other object's getters, so any ChecklistTemplateTypeRaw with the same
      // id and name counts as equal.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and XOR each field's hash in order, with no null branch because both
    // fields are guaranteed non-null.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
