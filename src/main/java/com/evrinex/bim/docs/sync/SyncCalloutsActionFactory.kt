/*
 * Builds a SYNC_CALLOUTS action for one file, with the project, folder and file URNs serialized to
 * JSON as its data.
 */
package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger

fun createSyncCalloutsAction(
    projectId: String,
    folderUrn: String?,
    fileUrn: String,
    cancellable: Boolean,
): ActionEntity {
    val data = SyncCalloutsActionData.create(
        projectId,
        folderUrn,
        fileUrn,
    )
    // A cancellable action uses the file URN as its cancellation id; a non-cancellable one gets
    // null.
    val cancellationId = if (cancellable) fileUrn else null
    return ActionEntity.create(ActionType.SYNC_CALLOUTS, data.toJsonString(), SyncTrigger.SYNC, cancellationId)
}
