/*
 * Rx mapping step that passes each emitted FieldIssueEntity to the held repository's
 * syncFieldIssueEntity and then emits the same entity unchanged, so the sync runs as a side effect
 * inside the chain.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

import rx.functions.Func1;

public final class FieldIssueSaveAction implements Func1<FieldIssueEntity, FieldIssueEntity> {
    public final ActionRepository issueRepository;

    public FieldIssueSaveAction(ActionRepository issueRepository) {
        this.issueRepository = issueRepository;
    }

    @Override
    public FieldIssueEntity call(FieldIssueEntity savedIssue) {
        issueRepository.syncFieldIssueEntity(savedIssue);
        return savedIssue;
    }
}
