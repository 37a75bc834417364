/*
 * An RxJava Func1 that passes the held ChecklistSignatureListResponse and an incoming Boolean to
 * ActionRepository.access$4600, then returns the response, letting a map step replace the flag
 * with it; a non-Boolean input fails the cast.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;

import rx.functions.Func1;

public final class SignatureResponseUpdater implements Func1 {
    public final ChecklistSignatureListResponse response;

    public SignatureResponseUpdater(ChecklistSignatureListResponse checklistSignatureListResponse) {
        this.response = checklistSignatureListResponse;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistSignatureListResponse response = this.response;
        ActionRepository.access$4600(response, (Boolean) obj);
        return response;
    }
}
