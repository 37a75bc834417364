/*
 * Rx mapping function that passes the stored checklist signature and the emitted Boolean to
 * ActionRepository.access$5800, then emits the signature, so the stream goes on with the signature
 * rather than the flag.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import rx.functions.Func1;

public final class ChecklistSignatureCall implements Func1 {
    public final ChecklistSignatureEntity signature;

    public ChecklistSignatureCall(ChecklistSignatureEntity signature) {
        this.signature = signature;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistSignatureEntity signature = this.signature;
        // A non-Boolean upstream value fails this cast with ClassCastException.
        ActionRepository.access$5800(signature, (Boolean) obj);
        return signature;
    }
}
