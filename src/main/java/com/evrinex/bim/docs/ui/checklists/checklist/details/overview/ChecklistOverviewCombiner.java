/*
 * Func5 that packs a checklist, a user list and three flags (editable, signable, syncing) into one
 * Tuple in that argument order; the stateless INSTANCE is shared.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.util.Tuple;

import java.util.List;

import rx.functions.Func5;

public final class ChecklistOverviewCombiner implements Func5 {
  public static final ChecklistOverviewCombiner INSTANCE = new ChecklistOverviewCombiner();

  private ChecklistOverviewCombiner() {
  }

  @Override
  public final Object call(Object checklist, Object users, Object isEditable,
                                                                Object isSignable, Object isSyncing) {
    // Wrong argument types fail here with ClassCastException.
    return new Tuple<>((ChecklistEntity2) checklist, (List) users,
        (Boolean) isEditable, (Boolean) isSignable, (Boolean) isSyncing);
  }
}
