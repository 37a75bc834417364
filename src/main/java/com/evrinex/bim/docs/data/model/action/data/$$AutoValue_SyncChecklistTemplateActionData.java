/*
 * Stores the container and template identifiers for a template-level checklist action, both
 * required, as an immutable value with value equality. The constructor enforces non-null, which
 * the equals, hashCode and toString methods rely on.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncChecklistTemplateActionData extends SyncChecklistTemplateActionData {
  private final String containerId;
  private final String templateId;

  $$AutoValue_SyncChecklistTemplateActionData(
      String containerId,
      String templateId) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    // containerId is already assigned at this point, but the exception aborts construction, so no
    // partly built instance escapes.
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * Both keys use snake case, container_id and template_id.
   */
  @SerializedName("template_id")
  @Override
  public String templateId() {
    return templateId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncChecklistTemplateActionData) {
      SyncChecklistTemplateActionData that = (SyncChecklistTemplateActionData) o;
      // Any SyncChecklistTemplateActionData implementation holding the same two strings is equal.
      return (this.containerId.equals(that.containerId()))
           && (this.templateId.equals(that.templateId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= templateId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistTemplateActionData{"
        + "containerId=" + containerId + ", "
        + "templateId=" + templateId
        + "}";
  }

}
