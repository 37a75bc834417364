/*
 * Rx map step that hands each emitted List to ActionRepository.applyTemplateList together with the
 * bound ChecklistTemplateListResponse, then emits the response.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateListResponse;

import java.util.List;

import rx.functions.Func1;

public final class ChecklistTemplateListFunc implements Func1 {
    public final ChecklistTemplateListResponse a;

    public ChecklistTemplateListFunc(ChecklistTemplateListResponse checklistTemplateListResponse) {
        this.a = checklistTemplateListResponse;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistTemplateListResponse response = this.a;
        // The list is cast as a raw List, so its element type is not checked at this point.
        ActionRepository.applyTemplateList(response, (List) obj);
        return response;
    }
}
