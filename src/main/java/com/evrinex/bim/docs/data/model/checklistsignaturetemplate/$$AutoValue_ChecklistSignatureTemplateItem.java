/*
 * Holds the three values of a checklist signature template item and gives them value-based
 * equality, hashing and text output, plus a builder for changed copies. The constructor rejects a
 * null index or requiredBy, but displayIndex may be null, and equals and hashCode handle that null
 * case. toBuilder copies an existing item into ItemBuilder. In the builder, only displayIndex can
 * be changed, and build() checks the two required fields before it creates the concrete item
 * class.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class $$AutoValue_ChecklistSignatureTemplateItem extends ChecklistSignatureTemplateItem {

  private final Integer index;
  private final Integer displayIndex;
  private final String requiredBy;

  $$AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      @Nullable Integer displayIndex,
      String requiredBy) {
    // These checks run before any field is set, so an item is never created without index or
    // requiredBy. Because of this, equals, hashCode and toBuilder can call methods on both fields
    // without null checks.
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    this.displayIndex = displayIndex;
    if (requiredBy == null) {
      throw new NullPointerException("Null requiredBy");
    }
    this.requiredBy = requiredBy;
  }

  @Override
  public Integer getIndex() {
    return index;
  }

  @SuppressWarnings("mutable")
  @Nullable
  @Override
  public Integer getDisplayIndex() {
    return displayIndex;
  }

  @Override
  public String getRequiredBy() {
    return requiredBy;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureTemplateItem{"
        + "index=" + index + ", "
        + "displayIndex=" + displayIndex + ", "
        + "requiredBy=" + requiredBy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its getters, so any ChecklistSignatureTemplateItem with the
    // same three values counts as equal, not only instances of this class.
    if (o instanceof ChecklistSignatureTemplateItem) {
      ChecklistSignatureTemplateItem that = (ChecklistSignatureTemplateItem) o;
      return (this.index.equals(that.getIndex()))
           && ((this.displayIndex == null) ? (that.getDisplayIndex() == null) : this.displayIndex.equals(that.getDisplayIndex()))
           && (this.requiredBy.equals(that.getRequiredBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, in declaration
    // order, with a null displayIndex adding 0; for example, index 2 makes the first step 1000003
    // ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= index.hashCode();
    h *= 1000003;
    h ^= (displayIndex == null) ? 0 : this.displayIndex.hashCode();
    h *= 1000003;
    h ^= requiredBy.hashCode();
    return h;
  }

  @Override
  public Builder toBuilder() {
    return new ItemBuilder(this);
  }

  static final class ItemBuilder extends ChecklistSignatureTemplateItem.Builder {
    private Integer index;
    private Integer displayIndex;
    private String requiredBy;
    ItemBuilder() {
    }
    /**
     * toBuilder uses this constructor, so the builder starts with all three values of the source
     * item; index and requiredBy can come only from here.
     */
    private ItemBuilder(ChecklistSignatureTemplateItem source) {
      this.index = source.getIndex();
      this.displayIndex = source.getDisplayIndex();
      this.requiredBy = source.getRequiredBy();
    }
    @Override
    public ChecklistSignatureTemplateItem build() {
      // Every missing required name is collected so one exception reports all of them; if both are
      // null, the message is "Missing required properties: index requiredBy".
      String missing = "";
      if (index == null) {
        missing += " index";
      }
      if (requiredBy == null) {
        missing += " requiredBy";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChecklistSignatureTemplateItem(
          this.index,
          this.displayIndex,
          this.requiredBy);
    }
    /**
     * Accepts null, which clears displayIndex; returns the builder so calls can be chained before
     * build().
     */
    @Override
    public Builder setDisplayIndex(Integer displayIndex) {
      this.displayIndex = displayIndex;
      return this;
    }
  }

}
