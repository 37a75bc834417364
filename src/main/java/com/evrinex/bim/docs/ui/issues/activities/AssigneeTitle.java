package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.google.auto.value.AutoValue;

/**
 * Assignee entry that only carries a display name (nameRaw); all other fields are empty.
 */
@AutoValue
public abstract class AssigneeTitle extends AssigneeEntity {
  /**
   * Only the name is meaningful; the other strings are empty and the inherited flag is null.
   */
  public static AssigneeTitle ofNameRaw(final String nameRaw) {
    return new AutoValue_AssigneeTitle("", "", nameRaw, "", "", null);
  }

  @Override
  public AssigneeEntity withInherited(final boolean isInherited) {
    // Returns null rather than a copy, so callers must handle null.
    return null;
  }

  @Override
  public AssigneeType getEntitlement() {
    return null;
  }
}
