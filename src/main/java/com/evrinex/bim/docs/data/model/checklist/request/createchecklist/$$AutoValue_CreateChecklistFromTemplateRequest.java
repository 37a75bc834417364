/*
 * Top-level body for creating a checklist from a template, wrapping one CreateChecklistData that
 * must not be null.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistFromTemplateRequest extends CreateChecklistFromTemplateRequest {
  private final CreateChecklistData data;

  $$AutoValue_CreateChecklistFromTemplateRequest(
      CreateChecklistData data) {
    // This check guarantees that every instance holds data, which equals and hashCode use without
    // further null checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateChecklistData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistFromTemplateRequest) {
      CreateChecklistFromTemplateRequest that = (CreateChecklistFromTemplateRequest) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  /**
   * With one field the hash is 1000003 ^ data.hashCode().
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistFromTemplateRequest{"
        + "data=" + data
        + "}";
  }
}
