/*
 * Pairs an IssueAttachment with a changeable selection state (gone, not selected or selected) and
 * a deletable flag fixed at construction. Ordering and hashing come from the attachment alone,
 * while equality also checks the flag and the state.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.NonNull;

import java.util.Objects;

public class SelectableAttachment implements Comparable<SelectableAttachment> {

  private IssueAttachment mAttachment;
  private SelectionVisibility mSelectionVisibility;
  private final boolean mIsDeletable;

  public SelectableAttachment(
      @NonNull IssueAttachment attachment,
      SelectionVisibility selectionVisibility,
      boolean isDeletable) {
    mAttachment = attachment;
    mSelectionVisibility = selectionVisibility;
    mIsDeletable = isDeletable;
  }

  /**
   * Shallow copy: the new wrapper shares the same IssueAttachment instance but holds its own
   * selection state, so setSelectionVisibility on the copy leaves the original unchanged.
   */
  public SelectableAttachment(SelectableAttachment value) {
    mAttachment = value.mAttachment;
    mSelectionVisibility = value.mSelectionVisibility;
    mIsDeletable = value.mIsDeletable;
  }

  @Override
  public int compareTo(@NonNull SelectableAttachment other) {
    return mAttachment.compareTo(other.mAttachment);
  }

  public IssueAttachment getAttachment() {
    return mAttachment;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof SelectableAttachment) {
      SelectableAttachment other = (SelectableAttachment) obj;
      // Two wrappers around the same attachment but with different visibility or deletable flags
      // are not equal.
      return Objects.equals(mAttachment, other.getAttachment()) &&
          mIsDeletable == other.mIsDeletable &&
          mSelectionVisibility == other.mSelectionVisibility;
    }
    return false;
  }

  public boolean isDeletable() {
    return mIsDeletable;
  }

  public boolean isSelected() {
    // Putting the constant first keeps this null-safe: a null visibility counts as neither
    // selected nor gone.
    return SelectionVisibility.SELECTED.equals(mSelectionVisibility);
  }

  @Override
  public int hashCode() {
    // Uses only the attachment, which stays consistent with equals because equal wrappers always
    // share an equal attachment. Changing the selection state never changes the hash, though it
    // can change which objects this wrapper equals.
    return mAttachment.hashCode();
  }

  public boolean isGone() {
    return SelectionVisibility.GONE.equals(mSelectionVisibility);
  }

  public void setSelectionVisibility(SelectionVisibility selectionVisibility){
    mSelectionVisibility = selectionVisibility;
  }

  public enum SelectionVisibility {
    GONE,
    NOT_SELECTED,
    SELECTED
  }
}
