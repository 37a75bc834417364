/*
 * Stores the single required totalSignatures value and provides toString, equals and hashCode
 * based on that value for signature sections.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

abstract class ChecklistSignatureTemplateSectionBase extends ChecklistSignatureTemplateSection {

  private final Integer totalSignatures;

  ChecklistSignatureTemplateSectionBase(
      Integer totalSignatures) {
    // The value is rejected here, so equals and hashCode can call methods on it without checking
    // for null.
    if (totalSignatures == null) {
      throw new NullPointerException("Null totalSignatures");
    }
    this.totalSignatures = totalSignatures;
  }

  @Override
  public Integer getTotalSignatures() {
    return totalSignatures;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureTemplateSection{"
        + "totalSignatures=" + totalSignatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other section is read through its getter, so any ChecklistSignatureTemplateSection with
    // the same total counts as equal.
    if (o instanceof ChecklistSignatureTemplateSection) {
      ChecklistSignatureTemplateSection that = (ChecklistSignatureTemplateSection) o;
      return (this.totalSignatures.equals(that.getTotalSignatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 multiplied by 1000003, then XORs in the value's hash; a total of 3 gives
    // 1000003 ^ 3 = 1000000.
    int h = 1;
    h *= 1000003;
    h ^= totalSignatures.hashCode();
    return h;
  }

}
