/*
 * Rx mapping step that hands each emitted template list, together with a
 * ChecklistTemplateListResponse captured at construction, to ActionRepository.access$4400, and
 * then emits that same response.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateListResponse;

import java.util.List;

import rx.functions.Func1;

public final class ChecklistTemplateSaveAction implements Func1<List, ChecklistTemplateListResponse> {
    public final ChecklistTemplateListResponse response;

    public ChecklistTemplateSaveAction(ChecklistTemplateListResponse response) {
        this.response = response;
    }

    @Override
    public ChecklistTemplateListResponse call(List templates) {
        ActionRepository.access$4400(response, templates);
        // The incoming list is not part of the output; downstream operators receive the response
        // object held since construction.
        return response;
    }
}
