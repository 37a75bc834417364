/*
 * Holds a checklist template's attributes as an immutable value. The constructor rejects null for
 * title, template type, version id and the allow-section-assignee flag, while instructions,
 * sections and signatures may be null. Several getters carry Gson @SerializedName keys that differ
 * from the field names: templateType, versionId and signatures. equals and hashCode both walk the
 * seven fields in the same order, so equal instances always hash alike.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ChecklistTemplateAttributesBase extends ChecklistTemplateAttributes {
  private final String title;
  private final String instructions;
  private final ChecklistTemplateTypeRaw checklistTemplateTypeRaw;
  private final String templateVersionId;
  private final List<ChecklistTemplateSectionEntity> sections;
  private final JsonElementStringWrapper signaturesRaw;
  private final Boolean allowSectionAssignee;

  /**
   * Null checks run in parameter order, so when several required values are missing the exception
   * names the earliest one.
   */
  ChecklistTemplateAttributesBase(
      String title,
      @Nullable String instructions,
      ChecklistTemplateTypeRaw checklistTemplateTypeRaw,
      String templateVersionId,
      @Nullable List<ChecklistTemplateSectionEntity> sections,
      @Nullable JsonElementStringWrapper signaturesRaw,
      Boolean allowSectionAssignee) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.instructions = instructions;
    if (checklistTemplateTypeRaw == null) {
      throw new NullPointerException("Null checklistTemplateTypeRaw");
    }
    this.checklistTemplateTypeRaw = checklistTemplateTypeRaw;
    if (templateVersionId == null) {
      throw new NullPointerException("Null templateVersionId");
    }
    this.templateVersionId = templateVersionId;
    this.sections = sections;
    this.signaturesRaw = signaturesRaw;
    if (allowSectionAssignee == null) {
      throw new NullPointerException("Null allowSectionAssignee");
    }
    this.allowSectionAssignee = allowSectionAssignee;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("instructions")
  @Override
  public @Nullable String getInstructions() {
    return instructions;
  }

  /**
   * The JSON key is templateType, although the field and getter speak of a raw type; it holds the
   * ChecklistTemplateTypeRaw value.
   */
  @SerializedName("templateType")
  @Override
  public ChecklistTemplateTypeRaw getTemplateTypeRaw() {
    return checklistTemplateTypeRaw;
  }

  @SerializedName("versionId")
  @Override
  public String getVersionId() {
    return templateVersionId;
  }

  @Override
  public @Nullable List<ChecklistTemplateSectionEntity> getSections() {
    return sections;
  }

  @SerializedName("signatures")
  @Override
  public @Nullable JsonElementStringWrapper getSignatures() {
    return signaturesRaw;
  }

  @Override
  public Boolean getAllowSectionAssignee() {
    return allowSectionAssignee;
  }

  @Override
  public String toString() {
    // The output uses field names such as templateVersionId and signaturesRaw, not the JSON keys,
    // so log lines will not match the wire format word for word.
    return "ChecklistTemplateAttributes{"
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "checklistTemplateTypeRaw=" + checklistTemplateTypeRaw + ", "
        + "templateVersionId=" + templateVersionId + ", "
        + "sections=" + sections + ", "
        + "signaturesRaw=" + signaturesRaw + ", "
        + "allowSectionAssignee=" + allowSectionAssignee
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistTemplateAttributes matches, read through its getters, so a different subclass
    // holding the same values is equal.
    if (o instanceof ChecklistTemplateAttributes) {
      ChecklistTemplateAttributes that = (ChecklistTemplateAttributes) o;
      // Nullable fields match only when both sides are null or equals holds; required fields are
      // dereferenced directly because the constructor guarantees them.
      return this.title.equals(that.getTitle())
          && (this.instructions == null ? that.getInstructions() == null : this.instructions.equals(that.getInstructions()))
          && this.checklistTemplateTypeRaw.equals(that.getTemplateTypeRaw())
          && this.templateVersionId.equals(that.getVersionId())
          && (this.sections == null ? that.getSections() == null : this.sections.equals(that.getSections()))
          && (this.signaturesRaw == null ? that.getSignatures() == null : this.signaturesRaw.equals(that.getSignatures()))
          && this.allowSectionAssignee.equals(that.getAllowSectionAssignee());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with 0
    // for a null field; int overflow simply wraps. Example: after the first field h is 1000003 XOR
    // title.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (this.instructions == null) ? 0 : this.instructions.hashCode();
    h *= 1000003;
    h ^= this.checklistTemplateTypeRaw.hashCode();
    h *= 1000003;
    h ^= this.templateVersionId.hashCode();
    h *= 1000003;
    h ^= (this.sections == null) ? 0 : this.sections.hashCode();
    h *= 1000003;
    h ^= (this.signaturesRaw == null) ? 0 : this.signaturesRaw.hashCode();
    h *= 1000003;
    h ^= this.allowSectionAssignee.hashCode();
    return h;
  }
}
