/*
 * Abstract base for an issue activity that exposes its id, event type, creator and creation and
 * sync times, and gives activities a natural order by creator name and then id.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;

public abstract class IssueActivityBase implements Comparable<IssueActivityBase> {
  public abstract String getId();

  public abstract IssueActivityType getEventType();

  @Nullable
  public abstract String getCreatedAt();

  public abstract Named getCreatedBy();

  @Nullable
  public abstract String getSyncedAt();

  @Override
  public int compareTo(@NonNull IssueActivityBase other) {
    // Orders first by the name returned from each activity's getCreatedBy(). Only on a tie does it
    // compare ids, so two activities compare as 0 only when both the name and the id match. A null
    // name or id throws NullPointerException.
    int result = getCreatedBy().getName()
        .compareTo(other.getCreatedBy().getName());

    return result == 0 ?
        getId().compareTo(other.getId())
        : result;
  }

  public IssueType getChangeSetType() {
    return IssueType.fromValue(getCreatedAt());
  }
}
