package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func1

/**
 * Maps the selected project id to whether a project is selected.
 */
internal class CurrentProjectMapper : Func1<String?, Boolean> {
    /**
     * A whitespace-only id counts as selected; only null and empty do not.
     */
    override fun call(projectId: String?): Boolean {
        // No id and an empty id both mean that no project is selected.
        return !projectId.isNullOrEmpty()
    }
}
