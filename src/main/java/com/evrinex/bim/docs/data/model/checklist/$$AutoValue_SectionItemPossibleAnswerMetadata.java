/*
 * Wraps a single SectionItemPossibleAnswerListResponse, which getAnswerList exposes. The
 * constructor rejects null, and equals, hashCode and toString all delegate to that one field.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_SectionItemPossibleAnswerMetadata extends SectionItemPossibleAnswerMetadata {

  private final SectionItemPossibleAnswerListResponse listResponse;

  $$AutoValue_SectionItemPossibleAnswerMetadata(
      SectionItemPossibleAnswerListResponse listResponse) {
    if (listResponse == null) {
      throw new NullPointerException("Null listResponse");
    }
    this.listResponse = listResponse;
  }

  @Override
  public SectionItemPossibleAnswerListResponse getAnswerList() {
    return listResponse;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SectionItemPossibleAnswerMetadata) {
      SectionItemPossibleAnswerMetadata that = (SectionItemPossibleAnswerMetadata) o;
      // Two metadata objects are equal exactly when their list responses are equal, which compares
      // the ids and the ordered answer lists.
      return this.listResponse.equals(that.getAnswerList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR listResponse.hashCode(). For example, a field hash
    // of 0 gives 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= listResponse.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswerMetadata{"
        + "listResponse=" + listResponse
        + "}";
  }
}
