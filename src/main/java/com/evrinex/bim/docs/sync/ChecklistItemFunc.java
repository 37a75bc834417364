/*
 * Rx map step that applies an emitted Boolean to the bound ChecklistSectionItem through
 * ActionRepository.setItemFlag and then emits that item, so a Boolean result turns back into the
 * item.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;

import rx.functions.Func1;

public final class ChecklistItemFunc implements Func1 {
    public final ChecklistSectionItem a;

    public ChecklistItemFunc(ChecklistSectionItem checklistSectionItem) {
        this.a = checklistSectionItem;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistSectionItem item = this.a;
        ActionRepository.setItemFlag(item, (Boolean) obj);
        return item;
    }
}
