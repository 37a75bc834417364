/*
 * Three-argument combiner that casts its three inputs to Lists and passes them, in order, with the
 * captured EntityResponse to BaseIssueSyncManager.combineRootCauseResults. It then emits that
 * response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;

import java.util.List;

import rx.functions.Func3;

public final class RootCauseSyncAction implements Func3 {

    public final EntityResponse project;

    public RootCauseSyncAction(EntityResponse project) {
        this.project = project;
    }

    @Override
    public Object call(Object rootCauses, Object mappings, Object plainRootCauses) {
        BaseIssueSyncManager.combineRootCauseResults(project, (List) rootCauses, (List) mappings, (List) plainRootCauses);
        return project;
    }
}
