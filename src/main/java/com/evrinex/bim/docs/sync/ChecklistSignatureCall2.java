/*
 * Rx mapping function bound to one checklist signature: each emitted ActionEntity is handed to
 * SyncCoordinator.attachAction with that signature, and the signature, not the action, is emitted
 * downstream.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import rx.functions.Func1;

public final class ChecklistSignatureCall2 implements Func1 {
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
