package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import n.o.e_2;

/**
 * Callback that attaches an emitted action to the captured signature and passes the signature on.
 */
public final class ChecklistSignatureCall2 implements e_2 {
    public final ChecklistSignatureEntity signature;

    public ChecklistSignatureCall2(ChecklistSignatureEntity checklistSignatureEntity) {
        this.signature = checklistSignatureEntity;
    }

    @Override
    public final Object call(Object obj) {
        SyncCoordinator.attachAction(this.signature, (ActionEntity) obj);
        return this.signature;
    }
}
