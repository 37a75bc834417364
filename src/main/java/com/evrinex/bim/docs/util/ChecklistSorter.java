package com.evrinex.bim.docs.util;

import java.util.Comparator;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

/**
 * Utility class, which is intended to sort checklists.
 */
public class ChecklistSorter {

  public static Comparator<ChecklistItemAttachmentEntity> descendingByName() {
    // Reversed comparison gives Z before A; a null attributes or name throws.
    return (a, b) -> b.getAttributes().getName().compareTo(a.getAttributes().getName());
  }
}
