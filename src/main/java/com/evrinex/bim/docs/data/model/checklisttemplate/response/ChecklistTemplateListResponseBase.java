/*
 * Stores the two values of a template list response and gives it value semantics: equality, hash
 * code and the string form all come from the pagination metadata and the template list.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;

abstract class ChecklistTemplateListResponseBase extends ChecklistTemplateListResponse {

  private final PaginationMetadata meta;
  private final java.util.List<ChecklistTemplateEntity> templateList;

  ChecklistTemplateListResponseBase(
      @Nullable PaginationMetadata meta,
      java.util.List<ChecklistTemplateEntity> templateList) {
    this.meta = meta;
    // The template list is required, while the metadata may be null.
    if (templateList == null) {
      throw new NullPointerException("Null templateList");
    }
    this.templateList = templateList;
  }

  @Nullable
  @Override
  public PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @com.google.gson.annotations.SerializedName("data")
  @Override
  public java.util.List<ChecklistTemplateEntity> getTemplateList() {
    return templateList;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateListResponse{"
        + "meta=" + meta + ", "
        + "templateList=" + templateList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateListResponse) {
      ChecklistTemplateListResponse that = (ChecklistTemplateListResponse) o;
      // Null metadata equals only null metadata, and the lists compare with List.equals, so
      // element order matters.
      return ((this.meta == null) ? (that.getPaginationMetadata() == null) : this.meta.equals(that.getPaginationMetadata()))
           && (this.templateList.equals(that.getTemplateList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed into h by multiplying by 1000003 and then XOR-ing the field's hash, with
    // 0 for null metadata; for example, null metadata gives h = 1000003 before the list step.
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= templateList.hashCode();
    return h;
  }

}
