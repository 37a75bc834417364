/*
 * Func1 that passes the captured project id and an emitted Boolean to
 * ChecklistSyncRepository.access$4300, then emits the project id.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class ProjectSyncFlagCallback implements Func1 {
    public final String projectId;

    public ProjectSyncFlagCallback(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistSyncRepository.access$4300(this.projectId, (Boolean) obj);
        return this.projectId;
    }
}
