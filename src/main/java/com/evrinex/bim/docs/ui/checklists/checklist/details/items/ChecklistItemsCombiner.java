/*
 * Func5 that packs its five arguments into one Tuple, casting them in order to List, List, String,
 * Boolean and ChecklistEntity2; it holds no state, so one shared INSTANCE serves every call.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.util.Tuple;

import java.util.List;

import rx.functions.Func5;

public final class ChecklistItemsCombiner implements Func5 {
  public static final ChecklistItemsCombiner INSTANCE = new ChecklistItemsCombiner();

  private ChecklistItemsCombiner() {
  }

  @Override
  public final Object call(Object itemList, Object photoAttachments, Object url, Object isSigned,
                           Object checklist) {
    // A mismatched argument type throws ClassCastException here, when the values are combined;
    // null arguments pass through the casts unchanged.
    return new Tuple<>(
        (List) itemList,
        (List) photoAttachments,
        (String) url,
        (Boolean) isSigned,
        (ChecklistEntity2) checklist);
  }
}
