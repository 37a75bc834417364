/*
 * Rx map step that applies an emitted Boolean to the bound project id via
 * ChecklistSyncRepository.setProjectFlag and then emits that id.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class ProjectIdBooleanFunc implements Func1 {
    public final String a;

    public ProjectIdBooleanFunc(String str) {
        this.a = str;
    }

    @Override
    public final Object call(Object obj) {
        String projectId = this.a;
        ChecklistSyncRepository.setProjectFlag(projectId, (Boolean) obj);
        return projectId;
    }
}
