package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChecklistItemOptions {

  /**
   * Describes options for certain {@link ChecklistAttachmentType}.
   *
   * @param type      Type of attachment
   * @param isEnabled Whether this attachment type is enabled
   */
  public static ChecklistItemOptions create(ChecklistAttachmentType type, boolean isEnabled) {
    // A single flag enables or disables photo and issue together.
    return createWithFlags(type, isEnabled, isEnabled);
  }

  public static ChecklistItemOptions createWithFlags(
      ChecklistAttachmentType type,
      boolean isPhotoEnabled,
      boolean isIssueEnabled) {
    // Type and both flags are kept exactly as given, so callers can enable photo and issue
    // separately.
    return new BottomBarButtonValue(type, isPhotoEnabled, isIssueEnabled);
  }

  /**
   * Checklist item attachment type.
   */
  public enum ChecklistAttachmentType {
    Issue,
    Photo,
    Note
  }

  public abstract ChecklistAttachmentType getKind();

  public abstract boolean isPhotoEnabled();

  public abstract boolean isIssueEnabled();
}
