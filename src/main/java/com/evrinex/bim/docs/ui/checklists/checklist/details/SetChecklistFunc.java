/*
 * Adapts ChecklistDetailsPresenter.updateChecklist into an Rx map function, so each loaded
 * checklist starts status tracking and passes through unchanged.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;

import rx.functions.Func1;

final public class SetChecklistFunc implements Func1<ChecklistEntity2, ChecklistEntity2> {
    public SetChecklistFunc(ChecklistDetailsPresenter receiver) {
        this.receiver = receiver;
    }

    @Override
    final public ChecklistEntity2 call(ChecklistEntity2 checklist) {
        return receiver.updateChecklist(checklist);
    }

    public final ChecklistDetailsPresenter receiver;
}
