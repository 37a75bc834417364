package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

import n.o.e_2;

/**
 * Syncs each saved field issue through the repository, then passes the same issue downstream
 * unchanged.
 */
public final class FieldIssueSaveAction implements e_2<FieldIssueEntity, FieldIssueEntity> {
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
