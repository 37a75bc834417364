package com.evrinex.bim.docs.data.model.checklist;

/**
 * The natural ordering comes from Comparable, and implementers define it.
 */
public interface ChecklistElement extends Comparable<ChecklistElement> {
  String getId();

  /**
   * Type of the element
   */
  ChecklistItemType type();
}
