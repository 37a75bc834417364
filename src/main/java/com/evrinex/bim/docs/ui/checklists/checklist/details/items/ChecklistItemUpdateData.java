/*
 * Describes one change to a checklist: an answer, note or photo on a section item, or an assignee
 * change on a whole section. The public factories fill only the fields that fit each
 * ChecklistItemUpdateType, pass null or false for the rest, and build the value through create.
 * getSectionOrItemEntity and getTargetId then resolve the target by preferring the item and
 * falling back to the section.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.google.auto.value.AutoValue;
import com.google.gson.JsonElement;

import java.io.File;
import timber.log.Timber;

@AutoValue
public abstract class ChecklistItemUpdateData {

  /**
   * Describes type of this update data.
   */
  public enum ChecklistItemUpdateType {
    ANSWER,
    NOTE,
    PHOTO,
    SECTION_ASSIGNEE
  }

  /**
   * Construction path for all the factories below. The constructor it calls throws
   * NullPointerException for a null type, while every other argument may be null.
   */
  private static ChecklistItemUpdateData create(ChecklistItemUpdateType type,
                                                @Nullable ChecklistSectionItem entity,
                                                @Nullable ChecklistSectionEntity sectionEntity,
                                                @Nullable JsonElement answer,
                                                boolean isAnswerRemoved,
                                                @Nullable String note,
                                                @Nullable File photo,
                                                @Nullable String issueLocalId) {
    return new AutoValueChecklistItemUpdateData(type, entity, sectionEntity, answer, isAnswerRemoved, note, photo, issueLocalId);
  }

  /**
   * Item-level factories go through here, so sectionEntity is null and getTargetId resolves from
   * the item.
   */
  private static ChecklistItemUpdateData createWithoutSection(ChecklistItemUpdateType type,
                                                              @Nullable ChecklistSectionItem entity,
                                                              @Nullable JsonElement answer,
                                                              boolean isAnswerRemoved,
                                                              @Nullable String note,
                                                              @Nullable File photo,
                                                              @Nullable String issueLocalId) {
    return create(type, entity, null, answer, isAnswerRemoved, note, photo, issueLocalId);
  }

  public static ChecklistItemUpdateData forAnswer(ChecklistSectionItem entity, @Nullable JsonElement answer, boolean isAnswerRemoved) {
    return createWithoutSection(ChecklistItemUpdateType.ANSWER, entity, answer, isAnswerRemoved, null, null, null);
  }

  /**
   * Same as forAnswer, but also stores issueLocalId.
   */
  public static ChecklistItemUpdateData forAnswerWithIssue(ChecklistSectionItem entity, @Nullable JsonElement answer, boolean isAnswerRemoved, String issueLocalId) {
    return createWithoutSection(ChecklistItemUpdateType.ANSWER, entity, answer, isAnswerRemoved, null, null, issueLocalId);
  }

  /**
   * Photo and note updates always carry isAnswerRemoved false and a null answer.
   */
  public static ChecklistItemUpdateData forPhoto(ChecklistSectionItem entity, @Nullable File photo) {
    return createWithoutSection(ChecklistItemUpdateType.PHOTO, entity, null, false, null, photo, null);
  }

  public static ChecklistItemUpdateData forNote(ChecklistSectionItem entity, @Nullable String note) {
    return createWithoutSection(ChecklistItemUpdateType.NOTE, entity, null, false, note, null, null);
  }

  /**
   * Leaves the item null, so getSectionOrItemEntity and getTargetId both use the section.
   */
  public static ChecklistItemUpdateData forSectionAssignee(ChecklistSectionEntity sectionEntity) {
    return create(ChecklistItemUpdateType.SECTION_ASSIGNEE, null, sectionEntity, null, false, null, null, null);
  }

  public abstract ChecklistItemUpdateType getType();

  @Nullable
  public abstract ChecklistSectionItem getEntity();

  @Nullable
  public abstract ChecklistSectionEntity getSectionEntity();

  @Nullable
  public abstract JsonElement getAnswer();

  public abstract boolean isAnswerRemoved();

  @Nullable
  public abstract String getIssueLocalId();

  @Nullable
  public abstract String getNote();

  @Nullable
  public abstract File getPhoto();

  /**
   * Returns the item when present, otherwise the section, or null if neither was set.
   */
  public ChecklistEntity getSectionOrItemEntity() {
    ChecklistSectionItem e = getEntity();
    if (e != null) return e;
    return getSectionEntity();
  }

  /**
   * For an item update this yields the item's section id, not the item id. For example, a note on
   * an item in section S1 and a SECTION_ASSIGNEE update for S1 both target S1. With neither entity
   * set it logs an error and returns null, so callers must handle null.
   */
  public String getTargetId() {
    ChecklistSectionItem e = getEntity();
    if (e != null) return e.getSectionId();

    ChecklistEntity se = getSectionEntity();
    if (se != null) return se.getId();

    Timber.e("Invalid ChecklistItemUpdateData object, must either have non-null ChecklistSectionItemEntity or non-null ChecklistSectionEntity");
    return null;
  }
}
