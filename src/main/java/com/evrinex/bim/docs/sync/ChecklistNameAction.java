/*
 * RxJava 1 function that passes an upstream String through unchanged after handing it, together
 * with the captured checklist section item, to ChecklistSyncRepository.recordItemNote.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;

import rx.functions.Func1;

public final class ChecklistNameAction implements Func1 {
    public final ChecklistSyncRepository checklistService;
    public final ChecklistSectionItem checklist;

    public ChecklistNameAction(ChecklistSyncRepository checklistSyncRepository, ChecklistSectionItem checklistSectionItem) {
        this.checklistService = checklistSyncRepository;
        this.checklist = checklistSectionItem;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        ChecklistSyncRepository _this = this.checklistService;
        ChecklistSectionItem _this2 = this.checklist;
        // The cast throws ClassCastException if the upstream emits anything but a String; a null
        // passes the cast.
        String _v_str = (String) obj;
        _this.recordItemNote(_this2, _v_str);
        return _v_str;
    }
}
