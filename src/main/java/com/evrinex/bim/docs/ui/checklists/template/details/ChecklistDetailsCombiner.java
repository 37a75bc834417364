/*
 * Packs the five form values that Observable.zip gathers in createChecklist into one Tuple, so
 * they travel down the stream as a single item. The class holds no state, so the one shared
 * INSTANCE serves every zip.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.util.Tuple;

import java.util.Date;

import rx.functions.Func5;

/**
 * Represents the combiner function of updates to checklist details.
 */
public final class ChecklistDetailsCombiner implements Func5<String, String, Date, AssigneeEntity, LbsEntity,
    Tuple<String, String, Date, AssigneeEntity, LbsEntity, Object, Object, Object, Object, Object>> {

  public static final ChecklistDetailsCombiner INSTANCE = new ChecklistDetailsCombiner();

  /**
   * Private so the shared INSTANCE is the only object.
   */
  private ChecklistDetailsCombiner() {
    // no-op
  }

  @Override
  public final Tuple<String, String, Date, AssigneeEntity, LbsEntity, Object, Object, Object, Object, Object> call(
      String checklistTitle,
      String checklistDescription,
      Date dueDate,
      AssigneeEntity assignee,
      LbsEntity lbsEntity
  ) {
    // Arguments land in value1 to value5 in call order. In createChecklist the zip feeds the
    // template id as the first argument and the location name as the second.
    return new Tuple<>(checklistTitle, checklistDescription, dueDate, assignee, lbsEntity);
  }
}
