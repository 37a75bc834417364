/*
 * Value holder for a non-null list of signature attribute objects, with equality and hashing
 * delegated to the list.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import java.util.List;

abstract class $$AutoValue_EditChecklistSignatureResponseData extends EditChecklistSignatureResponseData {

  private final List<ChecklistSignatureAttributes> signatures;

  $$AutoValue_EditChecklistSignatureResponseData(
      List<ChecklistSignatureAttributes> signatures) {
    if (signatures == null) {
      throw new NullPointerException("Null signatures");
    }
    // The list is stored by reference, not copied. Later changes to the caller's list show through
    // getSignatures() and alter equals and hashCode.
    this.signatures = signatures;
  }

  @Override
  public List<ChecklistSignatureAttributes> getSignatures() {
    return signatures;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureResponseData) {
      EditChecklistSignatureResponseData that = (EditChecklistSignatureResponseData) o;
      return (this.signatures.equals(that.getSignatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list hashes to 1 under the List contract, giving 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.signatures.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureResponseData{"
        + "signatures=" + signatures
        + "}";
  }

}
