/*
 * Holds the EditSectionItemRequestAttributes of the request data, rejecting null when built, with
 * equality, hash and text form based on that one value.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class EditSectionItemRequestDataBase extends EditSectionItemRequestData {
  private final EditSectionItemRequestAttributes attributes;

  EditSectionItemRequestDataBase(
      EditSectionItemRequestAttributes attributes) {
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public EditSectionItemRequestAttributes getAttributes() {
    return attributes;
  }

  /**
   * Matches any EditSectionItemRequestData whose attributes are equal, so the result rests on the
   * attributes' own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemRequestData) {
      EditSectionItemRequestData that = (EditSectionItemRequestData) o;
      return (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  /**
   * Computed from the attributes at each call, so it tracks any later change made to them.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequestData{"
        + "attributes=" + attributes
        + "}";
  }
}
