/*
 * Rx function that hands each emitted FieldIssueEntity, together with the stored issue response
 * and field key, to ActionRepository.updateFieldIssueMeta, and then emits that same entity. The
 * emission must be a FieldIssueEntity, otherwise the cast throws ClassCastException.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;

import rx.functions.Func1;

public final class IssueFieldUpdateCallback implements Func1 {
    public final ActionRepository issueFieldUpdater;
    public final EntityResponse issueResponse;
    public final String fieldKey;

    public IssueFieldUpdateCallback(ActionRepository actionrepository, EntityResponse response, String fieldKey) {
        this.issueFieldUpdater = actionrepository;
        this.issueResponse = response;
        this.fieldKey = fieldKey;
    }

    @Override
    public final Object call(Object param) {
        FieldIssueEntity entity = (FieldIssueEntity) param;
        issueFieldUpdater.updateFieldIssueMeta(this.issueResponse, this.fieldKey, entity);
        return entity;
    }
}
