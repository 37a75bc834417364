/*
 * Three-argument combiner that casts its inputs to a Map and two Lists, in that order, and passes
 * them with the captured EntityListResponse to BaseIssueSyncManager.combineSyncResults. It then
 * emits that response, so the argument order must match the order of the combined sources.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;

import java.util.List;
import java.util.Map;

import rx.functions.Func3;

public final class IssueSyncResultCallback implements Func3 {

    public final EntityListResponse project;

    public IssueSyncResultCallback(EntityListResponse project) {
        this.project = project;
    }

    @Override
    public Object call(Object newIssuesMap, Object allIssues, Object actionIssues) {
        Map newIssuesMap1 = (Map) newIssuesMap;
        List allIssues1 = (List) allIssues;
        List actionIssues1 = (List) actionIssues;

        BaseIssueSyncManager.combineSyncResults(project, newIssuesMap1, allIssues1, actionIssues1);
        return this.project;
    }
}
