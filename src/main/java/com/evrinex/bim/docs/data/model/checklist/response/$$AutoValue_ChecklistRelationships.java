/*
 * Holds the four nullable relationship lists of a checklist and gives them value equality, hashing
 * and a string form. Each list is stored once and exposed through a numbered getter: attachments
 * as the first, items as the second, sections as the third and supplementalAttachments as the
 * fourth. equals, hashCode and toString all walk the fields in sections, items, attachments,
 * supplementalAttachments order.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistRelationships extends ChecklistRelationships {

  private final RelationshipList sections;
  private final RelationshipList items;
  private final RelationshipList attachments;
  private final RelationshipList supplementalAttachments;

  /**
   * Any argument may be null; none is checked or replaced, and each reference is stored as given.
   */
  $$AutoValue_ChecklistRelationships(
      @Nullable RelationshipList sections,
      @Nullable RelationshipList items,
      @Nullable RelationshipList attachments,
      @Nullable RelationshipList supplementalAttachments) {
    this.sections = sections;
    this.items = items;
    this.attachments = attachments;
    this.supplementalAttachments = supplementalAttachments;
  }

  /**
   * The numbered getters do not follow field order: first returns attachments, second items, third
   * sections and fourth supplementalAttachments, and equals below relies on this same pairing.
   */
  @Nullable
  @Override
  public RelationshipList getFirstRelationships() {
    return attachments;
  }

  @Nullable
  @Override
  public RelationshipList getSecondRelationships() {
    return items;
  }

  @Nullable
  @Override
  public RelationshipList getThirdRelationships() {
    return sections;
  }

  @Nullable
  @Override
  public RelationshipList getFourthRelationships() {
    return supplementalAttachments;
  }

  /**
   * Compares against any ChecklistRelationships through its getters, not its fields, so the other
   * side's numbered getters must pair with the same lists. Two nulls count as equal; a null
   * against a non-null counts as unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistRelationships) {
      ChecklistRelationships that = (ChecklistRelationships) o;
      return (this.sections == null ? that.getThirdRelationships() == null : this.sections.equals(that.getThirdRelationships()))
           && (this.items == null ? that.getSecondRelationships() == null : this.items.equals(that.getSecondRelationships()))
           && (this.attachments == null ? that.getFirstRelationships() == null : this.attachments.equals(that.getFirstRelationships()))
           && (this.supplementalAttachments == null ? that.getFourthRelationships() == null : this.supplementalAttachments.equals(that.getFourthRelationships()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in the field's hash,
   * using 0 for null; int overflow wraps. With all four lists null the result is 1000003
   * multiplied by itself four times, wrapped to int.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sections == null) ? 0 : sections.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : items.hashCode();
    h *= 1000003;
    h ^= (attachments == null) ? 0 : attachments.hashCode();
    h *= 1000003;
    h ^= (supplementalAttachments == null) ? 0 : supplementalAttachments.hashCode();
    return h;
  }

  /**
   * Labels values by field name rather than getter name and prints a null list as null.
   */
  @Override
  public String toString() {
    return "ChecklistRelationships{"
        + "sections=" + sections + ", "
        + "items=" + items + ", "
        + "attachments=" + attachments + ", "
        + "supplementalAttachments=" + supplementalAttachments
        + "}";
  }
}
