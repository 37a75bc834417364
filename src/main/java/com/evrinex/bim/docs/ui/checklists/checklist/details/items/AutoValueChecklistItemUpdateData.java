/*
 * Holds one immutable checklist item update: a required update type, an answer-removed flag and
 * six nullable values (item, section, answer, note, photo, issue local id), all fixed at
 * construction. ChecklistItemUpdateData's factories build it through their private create method,
 * and the accessors return the stored fields. equals, hashCode and toString are value based over
 * all eight fields, so two updates built from equal arguments behave the same as map keys or in
 * distinctness checks.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.google.gson.JsonElement;

import java.io.File;

final class AutoValueChecklistItemUpdateData extends ChecklistItemUpdateData {

  private final ChecklistItemUpdateType type;
  private final ChecklistSectionItem entity;
  private final ChecklistSectionEntity sectionEntity;
  private final JsonElement answer;
  private final boolean isAnswerRemoved;
  private final String note;
  private final File photo;
  private final String issueLocalId;

  AutoValueChecklistItemUpdateData(ChecklistItemUpdateType type,
                                   @Nullable ChecklistSectionItem entity,
                                   @Nullable ChecklistSectionEntity sectionEntity,
                                   @Nullable JsonElement answer,
                                   boolean isAnswerRemoved,
                                   @Nullable String note,
                                   @Nullable File photo,
                                   @Nullable String issueLocalId) {
    // type is the only field checked here. getType, equals and hashCode dereference it without a
    // null test, so rejecting null now keeps those calls from failing later.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.entity = entity;
    this.sectionEntity = sectionEntity;
    this.answer = answer;
    this.isAnswerRemoved = isAnswerRemoved;
    this.note = note;
    this.photo = photo;
    this.issueLocalId = issueLocalId;
  }

  @Nullable
  @Override
  public JsonElement getAnswer() {
    return answer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChecklistItemUpdateData, not just this class, and reads the other side through
    // its getters; a null field equals only a null field on the other object.
    if (o instanceof ChecklistItemUpdateData) {
      ChecklistItemUpdateData that = (ChecklistItemUpdateData) o;
      return (this.type.equals(that.getType()))
          && (this.entity == null ? that.getEntity() == null : this.entity.equals(that.getEntity()))
          && (this.sectionEntity == null ? that.getSectionEntity() == null : this.sectionEntity.equals(that.getSectionEntity()))
          && (this.answer == null ? that.getAnswer() == null : this.answer.equals(that.getAnswer()))
          && (this.isAnswerRemoved == that.isAnswerRemoved())
          && (this.note == null ? that.getNote() == null : this.note.equals(that.getNote()))
          && (this.photo == null ? that.getPhoto() == null : this.photo.equals(that.getPhoto()))
          && (this.issueLocalId == null ? that.getIssueLocalId() == null : this.issueLocalId.equals(that.getIssueLocalId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash, with int overflow simply wrapping. For example, the first step turns h = 1
    // into 1000003 before the type's hash is applied, and each null field contributes 0.
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (entity == null) ? 0 : this.entity.hashCode();
    h *= 1000003;
    h ^= (sectionEntity == null) ? 0 : this.sectionEntity.hashCode();
    h *= 1000003;
    h ^= (answer == null) ? 0 : this.answer.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= isAnswerRemoved ? 1231 : 1237;
    h *= 1000003;
    h ^= (note == null) ? 0 : this.note.hashCode();
    h *= 1000003;
    h ^= (photo == null) ? 0 : this.photo.hashCode();
    h *= 1000003;
    h ^= (issueLocalId == null) ? 0 : this.issueLocalId.hashCode();
    return h;
  }

  @Nullable
  @Override
  public ChecklistSectionItem getEntity() {
    return entity;
  }

  @Override
  public boolean isAnswerRemoved() {
    return isAnswerRemoved;
  }

  @Nullable
  @Override
  public String getIssueLocalId() {
    return issueLocalId;
  }

  @Nullable
  @Override
  public String getNote() {
    return note;
  }

  @Nullable
  @Override
  public File getPhoto() {
    return photo;
  }

  @Nullable
  @Override
  public ChecklistSectionEntity getSectionEntity() {
    return sectionEntity;
  }

  @Override
  public ChecklistItemUpdateType getType() {
    return type;
  }

  @Override
  public String toString() {
    // Prints the abstract type's name and every field, with nulls shown as "null" by string
    // concatenation.
    return "ChecklistItemUpdateData{"
        + "type=" + type + ", "
        + "entity=" + entity + ", "
        + "sectionEntity=" + sectionEntity + ", "
        + "answer=" + answer + ", "
        + "isAnswerRemoved=" + isAnswerRemoved + ", "
        + "note=" + note + ", "
        + "photo=" + photo + ", "
        + "issueLocalId=" + issueLocalId
        + "}";
  }
}
