/*
 * Combines the logged-in and project-selected flags, logging both at debug level, and yields true
 * only when both are true.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.functions.Func2

internal class LoggedInProjectCombiner : Func2<Boolean, Boolean, Boolean> {
    override fun call(isUserLoggedIn: Boolean, projectSelected: Boolean): Boolean {
        timber.log.Timber.d("Folder sync progress manager user logged in: $isUserLoggedIn, project selected: $projectSelected")
        return isUserLoggedIn && projectSelected
    }
}
