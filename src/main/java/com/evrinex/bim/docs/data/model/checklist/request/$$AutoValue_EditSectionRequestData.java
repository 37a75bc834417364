/*
 * Immutable wrapper around one required EditSectionRequestAttributes, giving the data level of the
 * request its value equality, hash and text form.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $$AutoValue_EditSectionRequestData extends EditSectionRequestData {

  private final EditSectionRequestAttributes attributes;

  $$AutoValue_EditSectionRequestData(
      EditSectionRequestAttributes attributes) {
    // A JSON or Parcel read that finds no attributes also ends here and throws.
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public EditSectionRequestAttributes getAttributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequestData) {
      EditSectionRequestData that = (EditSectionRequestData) o;
      // Any EditSectionRequestData counts, compared through getAttributes, not only instances of
      // this class.
      return (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionRequestData{"
        + "attributes=" + attributes
        + "}";
  }

}
