/*
 * Holds the projectId, versionUrn and guid for a calibration-data sync action; toJsonString
 * serializes it through the Moshi instance from MoshiProvider.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncCalibrationDataActionData(
    val projectId: String,
    val versionUrn: String,
    val guid: String
) : ActionData {

    override fun toJsonString(): String {
        return MoshiProvider.getMoshi().adapter(SyncCalibrationDataActionData::class.java).toJson(this)
    }
}
