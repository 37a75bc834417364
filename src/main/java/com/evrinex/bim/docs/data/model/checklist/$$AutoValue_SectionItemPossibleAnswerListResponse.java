/*
 * Holds an immutable pair of a list id and its possible answers, and getName returns the id. The
 * constructor requires both fields to be non-null, and equals, hashCode and toString use both
 * fields.
 */
package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

abstract class $$AutoValue_SectionItemPossibleAnswerListResponse extends SectionItemPossibleAnswerListResponse {

  private final String id;

  private final List<SectionItemPossibleAnswer> possibleAnswers;

  $$AutoValue_SectionItemPossibleAnswerListResponse(
      String id,
      List<SectionItemPossibleAnswer> possibleAnswers) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (possibleAnswers == null) {
      throw new NullPointerException("Null possibleAnswers");
    }
    // The list is stored as given, not copied. If the caller later changes it, the change shows
    // through getPossibleAnswers and alters equals and hashCode.
    this.possibleAnswers = possibleAnswers;
  }

  @Override
  public String getName() {
    return id;
  }

  @Override
  public List<SectionItemPossibleAnswer> getPossibleAnswers() {
    return possibleAnswers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SectionItemPossibleAnswerListResponse) {
      SectionItemPossibleAnswerListResponse that = (SectionItemPossibleAnswerListResponse) o;
      // List equality compares elements in order, so the same answers in a different order make
      // two responses unequal.
      return this.id.equals(that.getName())
          && this.possibleAnswers.equals(that.getPossibleAnswers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= possibleAnswers.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswerListResponse{"
        + "id=" + id + ", "
        + "possibleAnswers=" + possibleAnswers
        + "}";
  }
}
