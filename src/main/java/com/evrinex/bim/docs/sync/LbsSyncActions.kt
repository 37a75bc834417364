/*
 * Builds an immediately triggered SYNC_LBS action whose data is the string from
 * SyncLbsActionData.toJsonString for the given container id.
 */
package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger
import com.evrinex.bim.docs.data.model.action.enums.ActionType

fun createLbsSyncAction(containerId: String): ActionEntity {
    val data = SyncLbsActionData.create(containerId).toJsonString()
    return ActionEntity.create(ActionType.SYNC_LBS, data, SyncTrigger.IMMEDIATE_SYNC)
}
