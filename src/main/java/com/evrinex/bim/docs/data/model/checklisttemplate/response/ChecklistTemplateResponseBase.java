/*
 * Holds the single template of a response and defines equality, hash code and the string form from
 * that template alone.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;

abstract class ChecklistTemplateResponseBase extends ChecklistTemplateResponse {
  private final ChecklistTemplateEntity template;

  ChecklistTemplateResponseBase(
      ChecklistTemplateEntity template) {
    // A null template is rejected at construction, so getTemplate never returns null.
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @com.google.gson.annotations.SerializedName("data")
  @Override
  public ChecklistTemplateEntity getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateResponse{"
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateResponse) {
      ChecklistTemplateResponse that = (ChecklistTemplateResponse) o;
      return (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) XOR the template's hash, so two responses with equal templates
    // hash alike.
    int h = 1;
    h *= 1000003;
    h ^= template.hashCode();
    return h;
  }

}
